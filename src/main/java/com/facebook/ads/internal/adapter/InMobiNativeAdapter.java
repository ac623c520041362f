/*
 * Adapts an InMobi native ad to the NativeAdapter contract. loadAd reads the account id and
 * placement id from the request data, initialises the InMobi SDK, then creates and loads an
 * InMobiNative with an InMobiNativeListener that holds this adapter and the context. Click
 * handling and view binding and unbinding act only while isAdLoaded holds, which needs both a
 * created InMobiNative and the loaded flag. Many getters return fixed values: null text, zero
 * counts and widths, the label "Ad" and the DEFAULT display mode.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.AdDisplayMode;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdImage;
import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.AdPlatformNames;
import com.facebook.ads.internal.dbrequest.InternalAdError;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InMobiNativeAdapter extends NativeAdapter implements PlatformProvider {
    private NativeAdListener adListener;
    private InMobiNative inMobiNative;

    private boolean loaded;
    /**
     * The view last passed to registerViewForInteraction, kept so unregisterViews can unbind it.
     */
    private View view;

    private String body;
    private NativeAdImage.NativeAdImageInfo image;
    private NativeAdImage.NativeAdImageInfo icon;
    private String callToAction;
    private String socialContext;


    @Override
    public boolean supportsAdChoices() {
        return true;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public boolean hasCoverImage() {
        return false;
    }

    @Override
    public boolean isDownloadable() {
        return false;
    }

    @Override
    public boolean isAdLoaded() {
        return inMobiNative != null && loaded;
    }

    @Override
    public void unregisterViews() {
        // unbind is called on the class, so it needs the stored view rather than the native
        // object; the view is cleared even when nothing was unbound.
        if (isAdLoaded()) {
            InMobiNative.unbind(view);
        }

        view = null;
    }

    @Override
    public void destroy() {
        // Unbinding runs first because isAdLoaded checks inMobiNative; clearing inMobiNative
        // before this call would skip the unbind.
        unregisterViews();
        inMobiNative = null;
        adListener = null;
    }

    @Override
    public void handleClick(Map<String, String> clickData) {
        if (isAdLoaded()) {
            // The listener hears of the click before InMobi reports it and opens the landing page;
            // nothing happens while the ad isn't loaded.
            adListener.onAdClicked(this);
            inMobiNative.reportAdClickAndOpenLandingPage(null);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Not supported at this time
    }

    @Override
    public void loadAd(final Context context, NativeAdListener adListener, InternalAdError internalAdError, Map<String, Object> data) {
        AdLog.log(context, AdPlatformNames.getName(getPlatform()) + " Loading");
        // data must hold a JSONObject under "data". optString gives "" for a missing key instead
        // of throwing, and a missing placement id is null.
        JSONObject extras = (JSONObject) data.get("data");
        String appId = extras.optString("account_id");
        // optLong runs only once has confirms the key, so a present key gives its long value (a
        // non-numeric one gives 0) and an absent one gives null.
        Long placementId = extras.has("placement_id") ? extras.optLong("placement_id") : null;

        // A missing app id or placement id fails fast with MISSING_PARAMETERS, and this.adListener
        // is left unchanged on that path.
        if (TextUtils.isEmpty(appId) || placementId == null) {
            adListener.onAdError(this, AdError.MISSING_PARAMETERS);
            return;
        }

        this.adListener = adListener;

        // The SDK is initialised with the account id before the InMobiNative is created and told
        // to load.
        InMobiSdk.init(context, appId);

        InMobiNativeListener listener = new InMobiNativeListener(this, context);
        inMobiNative = new InMobiNative(placementId, listener);
        inMobiNative.load();
    }

    @Override
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        // The view is stored even when the ad isn't loaded, so unregisterViews can still clear it;
        // binding happens only once isAdLoaded holds.
        this.view = view;
        if (isAdLoaded()) {
            InMobiNative.bind(this.view, inMobiNative);
        }
    }

    @Override
    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void logImpression(Map<String, String> clickData) {
        // The impression parameters are ignored; this only forwards the event, so it needs a
        // listener set by loadAd or setAdListener.
        adListener.onAdImpressionLogged(this);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getLikes() {
        return 0;
    }

    @Override
    public int getDownloads() {
        return 0;
    }

    @Override
    public List<NativeAdImage> getAdImages() {
        return null;
    }

    @Override
    public String getAdvertiserName() {
        return null;
    }

    @Override
    public AdDisplayMode getAdDisplayMode() {
        return AdDisplayMode.DEFAULT;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getAdLabel() {
        return "Ad";
    }

    @Override
    public String getAdCallout() {
        return null;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public int getRating() {
        return 0;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getIcon() {
        return icon;
    }

    @Override
    public int getIconWidth() {
        return 0;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getImage() {
        return image;
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public String getAdChoicesLinkUrl() {
        return null;
    }

    @Override
    public String getSocialContext() {
        return socialContext;
    }

    @Override
    public NativeAdImage.NativeAdImageInfo getAdChoicesIcon() {
        return null;
    }

    /**
     * Identifies this adapter as INMOBI; loadAd uses it to name the platform in its log line.
     */
    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.INMOBI;
    }
}
