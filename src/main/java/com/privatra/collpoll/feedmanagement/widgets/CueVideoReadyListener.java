/*
 * Holds a player and a video id, and on the player's ready callback cues that video from its start
 * without autoplay. This defers the cue until the player can take it.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class CueVideoReadyListener extends AbstractYouTubePlayerListener {
    final YouTubePlayer player;
    final String videoId;

    CueVideoReadyListener(NewsRecyclerView owner, YouTubePlayer player, String videoId) {
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public void onReady() {
        this.player.cueVideo(this.videoId, 0.0f);
    }
}
