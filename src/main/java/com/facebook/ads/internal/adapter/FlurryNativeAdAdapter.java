/*
 * Adapts a Flurry SDK native ad to the native-ad interfaces. loadNativeAd reads the key and
 * placement from the request map, starts the SDK once per process, then creates and fetches an ad
 * whose callbacks go to a FlurryListener. registerView and unregisterView attach or detach the
 * tracking view, and destroy tears down both. Capability flags and most content getters return
 * fixed values.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdDisplayMode;
import com.facebook.ads.NativeAdImage;
import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.AdPlatformNames;
import com.facebook.ads.internal.dbrequest.InternalAdError;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlurryNativeAdAdapter extends FlurryNativeAdapterBase implements PlatformProvider {
    /**
     * Shared by all instances; volatile and written only inside the class-level lock in
     * loadNativeAd.
     */
    private static volatile boolean sdkInitialized;
    private String callToAction;
    private NativeAdImage.NativeAdImageInfo coverImage;
    private FlurryAdNative flurryAd;
    private NativeAdImage.NativeAdImageInfo icon;
    private NativeAdListener listener;
    private boolean loaded;
    private String socialContext;
    private String subtitle;
    private String title;
    private NativeAdImage.NativeAdImageInfo video;

    @Override
    public boolean hasOwnTracking() {
        // The SDK does its own tracking, and impressions and clicks are not manual, so
        // onImpression and onClick are left empty.
        return true;
    }

    @Override
    public boolean isManualImpression() {
        return false;
    }

    @Override
    public boolean isManualClick() {
        return false;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return this.loaded;
    }

    @Override
    public void unregisterView() {
        // Safe to call before loading or after destroy, since it checks for a null ad.
        if (this.flurryAd != null) {
            this.flurryAd.removeTrackingView();
        }
    }

    @Override
    public void destroy() {
        // Order matters: the tracking view is removed while the ad still exists, and nulling the
        // ad afterwards makes a second destroy a no-op.
        unregisterView();
        this.listener = null;
        if (this.flurryAd != null) {
            this.flurryAd.destroy();
            this.flurryAd = null;
        }
    }

    @Override
    public void onClick(Map<String, String> map) {
    }

    @Override
    public void onVisibilityChanged(int i) {
    }

    @Override
    public void loadNativeAd(Context context, NativeAdListener nativeAdListener, InternalAdError internalAdError, Map<String, Object> map) {
        // The map must hold a JSONObject under "data"; a missing entry fails on optString and
        // another type fails the cast.
        JSONObject data = (JSONObject) map.get("data");
        // optString returns an empty string when a key is absent, so a missing key is passed on
        // rather than failing here.
        String apiKey = data.optString("api_key");
        String placementId = data.optString("placement_id");
        // The Flurry SDK is initialized once per process.
        synchronized (FlurryNativeAdAdapter.class) {
            // The check inside the lock lets two adapters loading at once initialize only once;
            // the SDK keeps the first load's api_key and later keys are ignored.
            if (!sdkInitialized) {
                AdLog.log(context, AdPlatformNames.getName(getPlatform()) + " Initializing");
                FlurryAgent.setLogEnabled(true);
                FlurryAgent.init(context, apiKey);
                // Set only after init returns, so if init throws, the next load tries again.
                sdkInitialized = true;
            }
        }
        AdLog.log(context, AdPlatformNames.getName(getPlatform()) + " Loading");
        // The listener is stored before fetchAd so callbacks from the fetch can reach it.
        this.listener = nativeAdListener;
        this.flurryAd = new FlurryAdNative(context, placementId);
        this.flurryAd.setListener(new FlurryListener(this, context));
        this.flurryAd.fetchAd();
    }

    @Override
    public void registerView(View view, List<View> list) {
        if (this.flurryAd != null) {
            // Only the root view is tracked; the list of child views is ignored.
            this.flurryAd.setTrackingView(view);
        }
    }

    @Override
    public void setAdListener(NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
    }

    @Override
    public void onImpression(Map<String, String> map) {
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public int getRating() {
        return 0;
    }

    @Override
    public int getRatingScale() {
        return 0;
    }

    @Override
    public List<NativeAdImage> getChildAds() {
        return null;
    }

    @Override
    public String getAdChoicesLinkUrl() {
        return null;
    }

    @Override
    public AdDisplayMode getDisplayMode() {
        // Content not offered here is reported as null or zero, with the default display mode.
        return AdDisplayMode.DEFAULT;
    }

    @Override
    public String getAdChoicesText() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getSponsoredLabel() {
        // A fixed sponsored label is returned rather than one from the ad.
        return "Ad";
    }

    @Override
    public String getClientToken() {
        return null;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.YAHOO;
    }

    @Override
    public String getCallToAction() {
        return this.callToAction;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public String getSocialContext() {
        return this.socialContext;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getIcon() {
        return this.icon;
    }

    @Override
    public int getMinViewabilityPercent() {
        return 0;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getVideo() {
        return this.video;
    }

    @Override
    public int getViewabilityCheckInterval() {
        return 0;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getCoverImage() {
        return this.coverImage;
    }
}
