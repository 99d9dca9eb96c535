/*
 * Stand-in for the YouTube player of android-youtube-player 8.x (package
 * com.pierfrancescosoffritti.youtubeplayer; no served version has this package: later versions
 * moved to ...androidyoutubeplayer.core with another API). See YouTubePlayerView.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import androidx.annotation.NonNull;

public interface YouTubePlayer {

    /** Loads the video's thumbnail and metadata at the given second without playing it. */
    void cueVideo(@NonNull String videoId, float startSeconds);

    void pause();

    boolean addListener(@NonNull YouTubePlayerListener listener);
}
