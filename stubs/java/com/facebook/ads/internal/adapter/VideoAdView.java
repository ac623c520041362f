// Stand-in for the Audience Network SDK's video ad view: videoView is its VideoView, ¢() starts
// it.
package com.facebook.ads.internal.adapter;

import android.net.Uri;
import android.widget.VideoView;

public class VideoAdView {
    VideoView videoView;
    Uri videoUri;

    static Uri getVideoUri(VideoAdView view) {
        return view.videoUri;
    }

    void ¢() {
        if (videoView != null) {
            videoView.start();
        }
    }
}
