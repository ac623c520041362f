/*
 * Defines what a native ad adapter must supply: loading with a NativeAdListener, view registration
 * and unregistration, click and impression handling, and the ad's content fields. getAdType is
 * final, fixing the type to NATIVE. In the InMobi subclass, loadAd reports missing parameters
 * through the listener, and registerViewForInteraction stores the view that unregisterViews later
 * releases.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdDisplayMode;
import com.facebook.ads.NativeAdImage;
import com.facebook.ads.internal.dbrequest.InternalAdError;
import com.facebook.ads.internal.loader.AdType;

import java.util.List;
import java.util.Map;

public abstract class NativeAdapter implements AdAdapter {
    /**
     * Can AdChoices be displayed based on properties of this ad
     *
     * @return true if AdChoices can be shown for this ad
     */
    public abstract boolean supportsAdChoices();

    public abstract boolean hasVideo();

    public abstract boolean hasCoverImage();

    public abstract boolean isDownloadable();

    /**
     * InMobiNativeAdapter uses this to gate click handling and view binding.
     */
    public abstract boolean isAdLoaded();

    public abstract void unregisterViews();

    /**
     * InMobiNativeAdapter's version ignores clickData and acts only when the ad is loaded.
     */
    public abstract void handleClick(Map<String, String> clickData);

    public abstract void setVisibility(int visibility);

    public abstract void loadAd(Context context, NativeAdListener adListener, InternalAdError internalAdError, Map<String, Object> data);

    /**
     * Called with the ad's view and its clickable views; InMobiNativeAdapter binds only the given
     * view and ignores clickableViews.
     */
    public abstract void registerViewForInteraction(View view, List<View> clickableViews);

    public abstract void setAdListener(NativeAdListener adListener);

    public abstract void logImpression(Map<String, String> clickData);

    public abstract String getTitle();

    public abstract int getLikes();

    public abstract int getDownloads();

    public abstract List<NativeAdImage> getAdImages();

    public abstract String getAdvertiserName();

    public abstract AdDisplayMode getAdDisplayMode();

    public abstract String getHeadline();

    public abstract String getFooter();

    public abstract String getAdLabel();

    public abstract String getAdCallout();

    public abstract String getBody();

    public abstract int getRating();

    public abstract String getCallToAction();

    public abstract NativeAdImage.NativeAdImageInfo getIcon();

    public abstract int getIconWidth();

    public abstract NativeAdImage.NativeAdImageInfo getImage();

    public abstract int getImageWidth();

    public abstract String getAdChoicesLinkUrl();

    public abstract String getSocialContext();

    public abstract NativeAdImage.NativeAdImageInfo getAdChoicesIcon();

    @Override
    public final AdType getAdType() {
        return AdType.NATIVE;
    }

}
