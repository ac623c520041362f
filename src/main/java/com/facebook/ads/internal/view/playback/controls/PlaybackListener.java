/*
 * Callback for a player's playback state changes and new video dimensions.
 */
package com.facebook.ads.internal.view.playback.controls;

public interface PlaybackListener {
    void onStateChanged(PlaybackState newState);
    void onVideoSizeChanged(int width, int height);
}
