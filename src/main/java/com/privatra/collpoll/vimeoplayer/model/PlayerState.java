package com.privatra.collpoll.vimeoplayer.model;

/**
 * Where a Vimeo player stands; the fullscreen player hands its state back by this enum's name.
 */
public enum PlayerState {
    UNKNOWN,
    READY,
    PLAYING,
    PAUSED,
    ENDED
}
