// Stand-in for the Audience Network SDK's video ad view: é is its VideoView, ¢() starts it.
package com.facebook.ads.internal.adapter;

import android.net.Uri;
import android.widget.VideoView;

public class ue9ubaua2 {
    VideoView é;
    Uri videoUri;

    static Uri access$1100(ue9ubaua2 view) {
        return view.videoUri;
    }

    void ¢() {
        if (é != null) {
            é.start();
        }
    }
}
