/*
 * Stand-in for android-youtube-player 8.x's YouTubePlayerInitListener (see YouTubePlayerView):
 * given the player once the view has created it.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import androidx.annotation.NonNull;

public interface YouTubePlayerInitListener {
    void onInitSuccess(@NonNull YouTubePlayer youTubePlayer);
}
