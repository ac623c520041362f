/*
 * Declares the callbacks a MediaView listener implements, one per playback, fullscreen, finish or
 * volume event, each receiving the view that raised it.
 */
package com.facebook.ads;

/**
 * Receives events of a {@link MediaView}.
 */
public interface MediaViewEventListener {

    void onPlay(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onBuffer(MediaView mediaView);

    void onError(MediaView mediaView);

    void onFullScreenEnter(MediaView mediaView);

    void onFullScreenExit(MediaView mediaView);

    void onFinish(MediaView mediaView);

    void onVolumeChanged(MediaView mediaView, float volume);

}
