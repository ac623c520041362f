package com.facebook.ads.internal.view.playback.controls;

public enum PlaybackState {
    // have not yet been initialised
    IDLE,
    // have been initialised and are preparing to play
    PREPARING,
    // are ready to play
    PREPARED,
    // playback has started
    STARTED,
    // playback is currently paused
    PAUSED,
    /**
     * waiting for more data before playback can continue
     */
    BUFFERING,
    // playback has finished
    PLAYBACK_COMPLETED,
    // an error has occurred during playback
    ERROR
}
