/*
 * Stand-in for android-youtube-player 8.x's AbstractYouTubePlayerListener (see YouTubePlayerView):
 * a listener whose callbacks do nothing until overridden.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
