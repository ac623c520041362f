// Stand-in for the older native adapter method set that FlurryNativeAdAdapter was written against:
// it declares those methods and answers NativeAdapter's through them.
package com.facebook.ads.internal.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdDisplayMode;
import com.facebook.ads.NativeAdImage;
import com.facebook.ads.internal.dbrequest.InternalAdError;

import java.util.List;
import java.util.Map;

public abstract class FlurryNativeAdapterBase extends NativeAdapter {
    public abstract boolean hasOwnTracking();
    public abstract boolean isManualImpression();
    public abstract boolean isManualClick();
    public abstract void unregisterView();
    public abstract void onClick(Map<String, String> clickData);
    public abstract void onVisibilityChanged(int visibility);
    public abstract void loadNativeAd(Context c, NativeAdListener l, InternalAdError e, Map<String, Object> d);
    public abstract void registerView(View view, List<View> clickableViews);
    public abstract void onImpression(Map<String, String> data);
    public abstract int getRatingScale();
    public abstract List<NativeAdImage> getChildAds();
    public abstract AdDisplayMode getDisplayMode();
    public abstract String getAdChoicesText();
    public abstract String getVideoUrl();
    public abstract String getSponsoredLabel();
    public abstract String getClientToken();
    public abstract int getVideoDuration();
    public abstract int getMinViewabilityPercent();
    public abstract NativeAdImage.NativeAdImageInfo getVideo();
    public abstract int getViewabilityCheckInterval();
    public abstract String getSubtitle();
    public abstract NativeAdImage.NativeAdImageInfo getCoverImage();

    @Override public boolean supportsAdChoices() { return getAdChoicesLinkUrl() != null; }
    @Override public boolean hasCoverImage() { return getCoverImage() != null; }
    @Override public boolean isDownloadable() { return false; }
    @Override public void unregisterViews() { unregisterView(); }
    @Override public void handleClick(Map<String, String> clickData) { onClick(clickData); }
    @Override public void setVisibility(int visibility) { onVisibilityChanged(visibility); }
    @Override public void loadAd(Context c, NativeAdListener l, InternalAdError e, Map<String, Object> d) {
        loadNativeAd(c, l, e, d);
    }
    @Override public void registerViewForInteraction(View view, List<View> clickable) {
        registerView(view, clickable);
    }
    @Override public void logImpression(Map<String, String> data) { onImpression(data); }
    @Override public int getLikes() { return 0; }
    @Override public int getDownloads() { return 0; }
    @Override public List<NativeAdImage> getAdImages() { return getChildAds(); }
    @Override public String getAdvertiserName() { return getSubtitle(); }
    @Override public AdDisplayMode getAdDisplayMode() { return getDisplayMode(); }
    @Override public String getHeadline() { return getTitle(); }
    @Override public String getFooter() { return null; }
    @Override public String getAdLabel() { return getSponsoredLabel(); }
    @Override public String getAdCallout() { return null; }
    @Override public int getIconWidth() { return 0; }
    @Override public NativeAdImage.NativeAdImageInfo getImage() { return getCoverImage(); }
    @Override public int getImageWidth() { return 0; }
    @Override public NativeAdImage.NativeAdImageInfo getAdChoicesIcon() { return null; }
}
