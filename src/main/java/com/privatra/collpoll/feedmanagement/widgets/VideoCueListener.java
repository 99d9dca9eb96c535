/*
 * When the YouTube player reports ready, this listener cues the video id it was built with,
 * starting at zero seconds. The video is loaded and shown but not played.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class VideoCueListener extends AbstractYouTubePlayerListener {
    final YouTubePlayer player;
    final String videoId;

    VideoCueListener(GeneralRecyclerView owner, YouTubePlayer player, String videoId) {
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public void onReady() {
        this.player.cueVideo(this.videoId, 0.0f);
    }
}
