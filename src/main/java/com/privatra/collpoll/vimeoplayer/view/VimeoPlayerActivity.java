/*
 * The launcher gets an intent from createIntent, and onCreate restores the inline player's video
 * id, position and state from its extras. The fullscreen player's current values then go back as
 * the result when the user presses back. The binding is set in onCreate, and onBackPressed reads
 * its player, so back depends on onCreate having run first.
 */
package com.privatra.collpoll.vimeoplayer.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privatra.collpoll.databinding.ActivityVimeoPlayerBinding;
import com.privatra.collpoll.vimeoplayer.model.PlayerState;

/**
 * Plays a Vimeo video full screen, starting where the inline player stood. On leaving it hands back
 * the position (RESULT_STATE_VIDEO_PLAY_AT, seconds) and the play state (RESULT_STATE_PLAYER_STATE,
 * a PlayerState name) so the inline player can carry on from there.
 */
public class VimeoPlayerActivity extends AppCompatActivity {

    /**
     * Only this orientation value turns on sensor rotation; any other value keeps the activity's
     * default orientation.
     */
    public static final String REQUEST_ORIENTATION_AUTO = "REQUEST_ORIENTATION_AUTO";
    public static final String RESULT_STATE_VIDEO_PLAY_AT = "RESULT_STATE_VIDEO_PLAY_AT";
    public static final String RESULT_STATE_PLAYER_STATE = "RESULT_STATE_PLAYER_STATE";

    /**
     * These keys are private, so the extras are written only through createIntent.
     */
    private static final String EXTRA_ORIENTATION = "orientation";
    private static final String EXTRA_VIDEO_ID = "videoId";
    private static final String EXTRA_PLAY_AT = "playAt";
    private static final String EXTRA_PLAYER_STATE = "playerState";

    private ActivityVimeoPlayerBinding binding;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String orientation, @Nullable VimeoPlayerView playerView) {
        Intent intent = new Intent(context, VimeoPlayerActivity.class);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        // With no player view, onCreate reads id -1, position 0 and no state, so the player loads
        // nothing.
        if (playerView != null) {
            intent.putExtra(EXTRA_VIDEO_ID, playerView.getVideoId());
            intent.putExtra(EXTRA_PLAY_AT, playerView.getCurrentTimeSeconds());
            intent.putExtra(EXTRA_PLAYER_STATE, playerView.getPlayerState().name());
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (REQUEST_ORIENTATION_AUTO.equals(getIntent().getStringExtra(EXTRA_ORIENTATION))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        binding = ActivityVimeoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getLifecycle().addObserver(binding.vimeoPlayerView);

        String startState = getIntent().getStringExtra(EXTRA_PLAYER_STATE);
        // Only a PLAYING state starts playback; READY, PAUSED, ENDED or a missing state opens the
        // video paused.
        binding.vimeoPlayerView.initialize(PlayerState.PLAYING.name().equals(startState),
                getIntent().getIntExtra(EXTRA_VIDEO_ID, -1));
        // The page is not ready yet, so the view keeps this time and sends the seek again once the
        // page reports READY; for example, a position of 42.5 is applied at that point.
        binding.vimeoPlayerView.seekTo(getIntent().getFloatExtra(EXTRA_PLAY_AT, 0f));
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra(RESULT_STATE_VIDEO_PLAY_AT, binding.vimeoPlayerView.getCurrentTimeSeconds());
        result.putExtra(RESULT_STATE_PLAYER_STATE, binding.vimeoPlayerView.getPlayerState().name());
        // The result is set before super.onBackPressed, which finishes the activity.
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }
}
