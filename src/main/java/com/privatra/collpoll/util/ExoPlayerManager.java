/*
 * Keeps one video player manager per URI string in a static registry and binds each manager's
 * ExoPlayer to whatever PlayerView the caller supplies. getInstance fetches or creates the
 * manager, then prepareExoPlayer builds the player and its media source once and rebinds surface,
 * controls and fullscreen button on every call. While one player is set to play, the others are
 * paused through goToBackground, which records their play state so goToForeground can restore it.
 * The fullscreen button pauses all players and hands the URI and stored position to
 * ExoPlayerFullScreenActivity. releaseVideoPlayer frees the player so the next prepare rebuilds
 * it.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.videoplayer.ExoPlayerFullScreenActivity;
import com.privatra.collpoll.common.Constants;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

public class ExoPlayerManager {

    public static final String EXTRA_VIDEO_PLAYER_POSITION = "video_player_position";
    public static final String EXTRA_VIDEO_URI = "video_uri";
    /**
     * Static registry shared by all managers, keyed by the exact URI string passed to getInstance;
     * pauseOtherPlayers and pauseAllPlayers walk it.
     */
    private static Map<String, ExoPlayerManager> playerInstances = new HashMap<String, ExoPlayerManager>();
    private Uri videoUri;
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private SimpleExoPlayer player;
    private Context context;
    private PlayerView playerView;
    private FrameLayout fullscreenButton;
    private ImageView fullscreenIcon;
    /**
     * Play-when-ready state saved by goToBackground and restored by goToForeground, not the live
     * player state.
     */
    private boolean playerPlaying;
    private Integer playbackPosition;
    /**
     * Step in milliseconds for the view's fast-forward and rewind buttons.
     */
    private static final Integer SEEK_INCREMENT_MS = 5000;

    private ExoPlayerManager(String videoUri) {
        this.videoUri = Uri.parse(videoUri);
    }

    /**
     * Local "file" URIs get a plain data source factory; any other scheme goes over HTTP with 8000
     * ms connect and read timeouts, cross-protocol redirects allowed, and the package name as user
     * agent.
     */
    private DataSource.Factory createDataSourceFactory(Uri uri) {
        return "file".equals(uri.getScheme()) ? new DefaultDataSourceFactory(context, context.getPackageName()) : new DefaultHttpDataSourceFactory(context.getPackageName(), null, 8 * 1000, 8 * 1000, true);
    }

    /**
     * Needs the PlayerView layout to hold exo_controller with exo_fullscreen_icon and
     * exo_fullscreen_button inside, or findViewById yields null and this throws. Runs on every
     * prepare, so the icon is reset to "expand" and the click listener is replaced for the new
     * view.
     */
    private void initFullscreenControls() {
        PlayerControlView controlView = playerView.findViewById(R.id.exo_controller);
        fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_expand);
        fullscreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        fullscreenButton.setOnClickListener(this ::openFullScreen);

    }

    private void openFullScreen(View view){
        // Pauses every other player and then this one, so nothing keeps playing behind the
        // fullscreen activity; goToBackground saves this player's play state first.
        pauseOtherPlayers(videoUri.toString());
        goToBackground();
        Intent intent = new Intent(context, ExoPlayerFullScreenActivity.class);
        intent.putExtra(ExoPlayerManager.EXTRA_VIDEO_URI, videoUri.toString());
        // Passes the position given to the last prepareExoPlayer call, not the player's current
        // position.
        intent.putExtra(ExoPlayerManager.EXTRA_VIDEO_PLAYER_POSITION, playbackPosition);
        // An AbstractActivity context starts the activity for a result under
        // REQUEST_CODE_EXOPLAYER_VIDEO_ACTIVITY; any other context gets a plain start with no
        // result.
        if(context instanceof AbstractActivity) {
            ((AbstractActivity) context).startActivityForResult(intent, Constants.REQUEST_CODE_EXOPLAYER_VIDEO_ACTIVITY);
        } else {
            context.startActivity(intent);
        }
    }

    private void pauseOtherPlayers(String currentVideoUri) {
        for (Map.Entry<String, ExoPlayerManager> entry : playerInstances.entrySet()) {
            // Matching ignores case, while registry keys are case-sensitive, so two keys that
            // differ only in case are both skipped here.
            if(!entry.getKey().equalsIgnoreCase(currentVideoUri)) {
                entry.getValue().goToBackground();
            }
        }
    }

    /**
     * Lookup is by exact string, so the same video asked for under two spellings yields two
     * managers and two players.
     */
    public static ExoPlayerManager getInstance(String videoUri) {
        ExoPlayerManager videoPlayerManager = playerInstances.get(videoUri);
        if (videoPlayerManager == null) {
            videoPlayerManager = new ExoPlayerManager(videoUri);
            playerInstances.put(videoUri, videoPlayerManager);
        }
        return videoPlayerManager;
    }

    public static void pauseAllPlayers() {
        if (playerInstances != null) {
            for (Map.Entry<String, ExoPlayerManager> entry : playerInstances.entrySet()) {
                entry.getValue().goToBackground();
            }
        }
    }

    public static void releaseVideoPlayers() {
        if (playerInstances != null) {
            // Only empties the registry; after this, getInstance builds fresh managers for every
            // URI.
            playerInstances.clear();
        }
    }

    /**
     * Calling this twice in a row overwrites the saved state with false, so goToForeground then
     * leaves the player paused.
     */
    public void goToBackground() {
        if (player != null) {
            this.playerPlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void goToForeground() {
        if (player != null) {
            player.setPlayWhenReady(playerPlaying);
        }
    }

    /**
     * Returns at once if context or view is null. The player, media source and listener are built
     * only on the first call, or after releaseVideoPlayer. Later calls only rebind the player to
     * the given view and context. playbackPosition is stored for the fullscreen intent and is not seeked to
     * here.
     */
    public void prepareExoPlayer(final Context context, final PlayerView playerView, int playbackPosition) {
        if (context == null || playerView == null) {
            return;
        }
        this.context = context;
        if (player == null) {
            // Adaptive track selection lets the player switch renditions of streaming sources.
            ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            DataSource.Factory mediaDataSourceFactory = createDataSourceFactory(videoUri);

            MediaSource mediaSource;
            // The content type comes from the URI's file extension: .mpd gives DASH, .ism
            // SmoothStreaming, .m3u8 HLS, and anything else falls through as TYPE_OTHER for a
            // progressive extractor source.
            int type = Util.inferContentType(videoUri.toString());
            switch (type) {
                case C.TYPE_DASH:
                    mediaSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                            .createMediaSource(videoUri);
                    break;
                case C.TYPE_SS:
                    mediaSource = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                            .createMediaSource(videoUri);
                    break;
                case C.TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(videoUri);
                    break;
                case C.TYPE_OTHER:
                    mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(videoUri);
                    break;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
            player.prepare(mediaSource);
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Only a switch to playing pauses the rest. The paused players then report
                    // playWhenReady false, so their own listeners do nothing and the calls do not
                    // cascade.
                    if (playWhenReady) {
                        pauseOtherPlayers(videoUri.toString());
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
        }
        this.playerView = playerView;
        this.playbackPosition = playbackPosition;
        initFullscreenControls();
        // Detaches the old surface before attaching the new view's, so a view from an earlier
        // prepare stops getting frames.
        player.clearVideoSurface();
        // The cast requires the PlayerView to be laid out with a SurfaceView as its video surface;
        // any other surface type throws ClassCastException.
        player.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
        // Seeks to 1 ms past the current position on the newly bound surface; at 12000 ms it seeks
        // to 12001 ms.
        player.seekTo(player.getCurrentPosition()+1);
        playerView.setFastForwardIncrementMs(SEEK_INCREMENT_MS);
        playerView.setRewindIncrementMs(SEEK_INCREMENT_MS);
        playerView.requestFocus();
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        playerView.setPlayer(player);
    }

    public void releaseVideoPlayer() {
        if (player != null) {
            player.release();
        }
        // The manager stays in the registry with its URI, so the next prepareExoPlayer call builds
        // a new player.
        player = null;
    }

    public boolean isPlayerPlaying() {
        return playerPlaying;
    }

    public void setPlayerPlaying(boolean playerPlaying) {
        this.playerPlaying = playerPlaying;
    }

}
