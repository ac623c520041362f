// Stand-in for the Audience Network SDK's video view, as its media controller drives it; the view
// itself is not rebuilt here.
package com.facebook.ads.internal.view.playback.controls;

import android.widget.MediaController;
import android.widget.VideoView;

import com.facebook.ads.VideoStartReason;

public abstract class VideoPlayerView {
    MediaController mediaController;
    VideoView videoPlayer;

    abstract void start(VideoStartReason reason);
    abstract void pause(boolean byUser);
    abstract int getDuration();
    abstract int getCurrentPosition();
    abstract void seekTo(int position);
}
