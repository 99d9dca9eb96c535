/*
 * Plays a video from the "videoUrl" intent extra in a platform VideoView with a MediaController.
 * onStart loads the URI and starts playback once it is prepared, and onStop stops playback, so
 * each return to the foreground reloads the video. The position is saved under "play_time" and
 * restored on recreation.
 */
package com.privatra.collpoll.classroom.videoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;

public class VideoPlayerActivity extends AbstractActivity  {

    private Uri videoUri;
    private ProgressBar loadingProgressBar;
    private VideoView videoView;
    private int playTime = 0;

    private void loadVideo() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // With no usable URL the progress bar stays visible and nothing plays.
        if(videoUri != null) {
            videoView.setVideoURI(videoUri);
            videoView.setOnPreparedListener(this::onVideoPrepared);
        }
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        loadingProgressBar.setVisibility(View.GONE);
        // Resumes at the saved millisecond position; otherwise it seeks to 1 ms before starting.
        if(playTime > 0)
            videoView.seekTo(playTime);
        else
            videoView.seekTo(1);
        videoView.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        loadingProgressBar.setVisibility(View.VISIBLE);
        if(getIntent().hasExtra("videoUrl")) {
            String videoUrl = getIntent().getStringExtra("videoUrl");
            // An empty or null URL leaves videoUri null, which loadVideo skips.
            if(videoUrl != null && !videoUrl.isEmpty())
                videoUri = Uri.parse(videoUrl);
        }
        // Restores the position saved in onSaveInstanceState; onVideoPrepared reads it when the
        // video is prepared.
        if(savedInstanceState != null)
            playTime = savedInstanceState.getInt("play_time");
        final MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Below API 24 playback pauses here; from API 24, where an activity can stay visible while
        // paused in multi-window mode, it keeps playing until onStop.
        if (Build.VERSION.SDK_INT < 24)
            videoView.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Position in milliseconds, read back in onCreate as playTime. From API 28 this runs after
        // onStop, so the position recorded in stopVideo is used.
        if (Build.VERSION.SDK_INT < 28)
            playTime = videoView.getCurrentPosition();
        outState.putInt("play_time", playTime);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopVideo();
    }

    private void stopVideo() {
        // Records the position and stops playback; onStart calls loadVideo again when the screen returns.
        playTime = videoView.getCurrentPosition();
        videoView.stopPlayback();
    }
}
