// Stand-in for AdMob's native app install ad: headline, body, call to action, advertiser, images
// and logo; OnAppInstallAdLoadedListener is its load listener.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public abstract CharSequence getHeadline();
    public abstract CharSequence getBody();
    public abstract CharSequence getCallToAction();
    public abstract CharSequence getAdvertiser();
    public abstract List<NativeAd.Image> getImages();
    public abstract NativeAd.Image getLogo();
}
