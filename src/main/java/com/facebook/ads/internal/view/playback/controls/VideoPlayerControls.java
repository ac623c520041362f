/*
 * Adapts VideoPlayer to MediaController.MediaPlayerControl so a standard MediaController can drive
 * it. Position, duration, pause, seek and start are forwarded to the player. The playing state and
 * audio session come from its mediaPlayer, which may be null.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.widget.MediaController;

import com.facebook.ads.VideoStartReason;

class VideoPlayerControls implements MediaController.MediaPlayerControl {

    final VideoPlayer player;

    VideoPlayerControls(final VideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // With no media player yet, 0 is reported as the session id.
        return player.mediaPlayer != null ? player.mediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public int getBufferPercentage() {
        // Buffering progress is not tracked, so the controller always sees 0.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.mediaPlayer != null && player.mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        player.pauseVideo(true);
    }

    @Override
    public void seekTo(int i) {
        player.seekVideo(i);
    }

    @Override
    public void start() {
        // Starts requested through the controller are tagged as USER_STARTED.
        player.startVideo(VideoStartReason.USER_STARTED);
    }
}
