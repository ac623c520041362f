package en.kepham.english.toeic.main;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Shows the banner layout on onAdLoaded and hides it on onError. loadFacebookBanner starts the
 * layout hidden, so it appears only after a load callback.
 */
class FbAdVisibilityListener implements AdListener {

    final BaseAdActivity activity;

    FbAdVisibilityListener(BaseAdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        try{
            if (activity.adLayout != null) {
                activity.adLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try{
            if (activity.adLayout != null) {
                activity.adLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
