// Stand-in for the Audience Network SDK's video player, as its playback controls drive it; the
// player itself is not rebuilt here.
package com.facebook.ads.internal.view.playback.controls;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.facebook.ads.VideoStartReason;

public abstract class VideoPlayer {
    boolean controlsLocked;
    MediaController controls;
    MediaPlayer mediaPlayer;

    abstract int getCurrentPosition();
    abstract int getDuration();
    abstract void pauseVideo(boolean byUser);
    abstract void seekVideo(int position);
    abstract void startVideo(VideoStartReason reason);
}
