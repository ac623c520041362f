/*
 * Lets a stock Android MediaController drive a VideoPlayerView by implementing MediaPlayerControl.
 * Start, pause, seek, duration and position calls are forwarded to the view. Playing state, audio
 * session and buffering are read directly from its videoPlayer field, which may be null.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.widget.MediaController;

import com.facebook.ads.VideoStartReason;

/**
 * Provides {@link MediaController} with {@link MediaController.MediaPlayerControl} interface.
 */
class MediaPlayerControlAdapter implements MediaController.MediaPlayerControl {
    final VideoPlayerView controller;

    MediaPlayerControlAdapter(VideoPlayerView controller) {
        this.controller = controller;
    }

    @Override
    public void start() {
        // Playback begun from the controller's play button is tagged as user-started.
        controller.start(VideoStartReason.USER_STARTED);
    }

    @Override
    public void pause() {
        controller.pause(true);
    }

    @Override
    public int getDuration() {
        return controller.getDuration();
    }

    @Override
    public boolean canPause() {
        // Pausing and seeking both ways are always reported as allowed, so the MediaController
        // enables all its buttons.
        return true;
    }

    @Override
    public int getCurrentPosition() {
        return controller.getCurrentPosition();
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public void seekTo(int position) {
        controller.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        // Without a player this reports not playing instead of failing on null.
        return controller.videoPlayer != null && controller.videoPlayer.isPlaying();
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // With no player yet, audio session and buffer percentage fall back to 0.
        return controller.videoPlayer != null ? controller.videoPlayer.getAudioSessionId() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return controller.videoPlayer != null ? controller.videoPlayer.getBufferPercentage() : 0;
    }
}
