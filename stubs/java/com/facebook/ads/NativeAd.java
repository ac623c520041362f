// Stand-in for the Facebook Audience Network SDK's NativeAd. é(listener) sets the listener, the
// load é(flag) reports loaded passing this NativeAd, é(view) makes a click on the view report
// clicked. The stand-in ad carries no creative: its texts and icon are null. No network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    public enum MediaCacheFlag { ¥ }

    // The icon type; the stand-in ad has none.
    public static final class Image {
        private Image() {
        }
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void é(AdListener listener) {
        this.listener = listener;
    }

    public void é(MediaCacheFlag flag) {
        if (listener != null) {
            listener.é(this);
        }
    }

    public void é(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.º(this);
            }
        });
    }

    public String ¢() { // social context
        return null;
    }

    public String £() { // call to action
        return null;
    }

    public String ¥() { // title
        return null;
    }

    public String ¤() { // body
        return null;
    }

    public Image µ() { // icon
        return null;
    }

    public static void é(Image icon, ImageView view) {
        view.setImageDrawable(null);
    }
}
