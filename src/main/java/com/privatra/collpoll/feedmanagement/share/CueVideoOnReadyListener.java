/*
 * Cues a stored video id at start time 0 once the YouTube player reports ready, so the video is
 * prepared without automatic playback.
 */
package com.privatra.collpoll.feedmanagement.share;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class CueVideoOnReadyListener extends AbstractYouTubePlayerListener {
    final YouTubePlayer player;
    final String videoId;

    CueVideoOnReadyListener(SharePostActivity view, YouTubePlayer player, String videoId) {
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public void onReady() {
        // Cueing is delayed until onReady because the player cannot accept a video before then.
        player.cueVideo(videoId, 0.0f);
    }
}
