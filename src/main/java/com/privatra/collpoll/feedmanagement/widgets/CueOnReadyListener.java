/*
 * Listens for the YouTube player to become ready, then cues the stored video id at zero seconds,
 * so the video loads without playing. The player is asked only once it can accept commands.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class CueOnReadyListener extends AbstractYouTubePlayerListener {
    final YouTubePlayer player;
    final String videoId;

    CueOnReadyListener(AcademicRecyclerView owner, YouTubePlayer player, String videoId) {
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public void onReady() {
        this.player.cueVideo(this.videoId, 0.0f);
    }
}
