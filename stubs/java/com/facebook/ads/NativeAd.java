// Stand-in for the Facebook Audience Network SDK's NativeAd. setAdListener sets the listener,
// loadAd(flag) reports loaded passing this NativeAd, registerViewForInteraction(view) makes a click
// on the view report clicked. The stand-in ad carries no creative: its texts and icon are null.
// No network.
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

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(Image icon, ImageView view) {
        view.setImageDrawable(null);
    }
}
