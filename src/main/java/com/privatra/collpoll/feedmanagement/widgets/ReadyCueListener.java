/*
 * Player listener that waits for the onReady callback before cueing the saved video id from the
 * start; cueing prepares the video without starting playback, and nothing is sent earlier.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class ReadyCueListener extends AbstractYouTubePlayerListener {
    final YouTubePlayer player;
    final String videoId;

    ReadyCueListener(DefaultRecyclerView owner, YouTubePlayer player, String videoId) {
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public void onReady() {
        this.player.cueVideo(this.videoId, 0.0f);
    }
}
