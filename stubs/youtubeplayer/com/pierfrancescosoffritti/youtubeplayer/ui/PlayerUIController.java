/*
 * Stand-in for android-youtube-player 8.x's PlayerUIController (see YouTubePlayerView): the
 * player's control bar.
 */
package com.pierfrancescosoffritti.youtubeplayer.ui;

public interface PlayerUIController {
    void showFullscreenButton(boolean show);
}
