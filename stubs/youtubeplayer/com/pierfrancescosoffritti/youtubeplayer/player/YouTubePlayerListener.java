/*
 * Stand-in for android-youtube-player 8.x's YouTubePlayerListener (see YouTubePlayerView): told
 * when the player is ready to take commands.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
