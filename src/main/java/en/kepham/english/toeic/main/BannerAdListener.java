/*
 * Reacts to a loaded AdMob banner by calling the activity's onBannerReady hook, then showing or
 * hiding the shared ad layout according to its shouldHideBanner override.
 */
package en.kepham.english.toeic.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

    final BaseAdActivity activity;

    BannerAdListener(BaseAdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.onBannerReady();
        if (!activity.shouldHideBanner()) {
            activity.adLayout.setVisibility(View.VISIBLE);
        } else {
            activity.adLayout.setVisibility(View.GONE);
        }
    }
}
