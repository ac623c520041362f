/*
 * Loads an HTML banner into an AdWebView and reports to an HtmlBannerAdListener. The public loadAd
 * stores the context, listener and json map, then the private loadAd reads the markup from the
 * map's "data" entry, builds the web view with a BannerWebViewListener and an HtmlImpressionView,
 * loads the markup and reports the view as loaded. The package-visible fields are shared with
 * those listener classes, which read the listener and impression view and write the pending action
 * pair.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.view.AdWebView;

import java.util.Map;

import org.json.JSONObject;

public class WebViewBannerAdapter extends HtmlBannerAdapter {
    static final String TAG = WebViewBannerAdapter.class.getSimpleName();
    com.facebook.ads.internal.u17d.ue9ubau20ac.ue9 actionResult;
    long actionStartTime;
    Context context;
    private Map<String, Object> data;
    HtmlBannerAdListener listener;
    HtmlImpressionView impressionView;
    private AdWebView webView;

    private void loadAd(com.facebook.ads.internal.ua3.ua4 adDefinition) {
        // Clears any action pair left from an earlier load so it is not reported for this ad.
        this.actionStartTime = 0L;
        this.actionResult = null;
        HtmlAdData sdkHtml = HtmlAdData.fromJson((JSONObject) data.get("data"));
        // If this check passes, report AdError.º to the listener and build no view.
        if (com.facebook.ads.internal.u17d.ue9ub5uaa.é(context, sdkHtml)) {
            this.listener.onBannerError(this, com.facebook.ads.AdError.º);
            return;
        }
        this.webView = new AdWebView(this.context, new BannerWebViewListener(this, sdkHtml), adDefinition.¤());
        this.webView.é(adDefinition.¢(), adDefinition.Ÿ());
        BannerViewabilityTracker viewabilityTracker = new BannerViewabilityTracker(this);
        // impressionView is created before the page loads because the view's callbacks dereference it without a
        // null check.
        this.impressionView = new HtmlImpressionView(this.context, this.webView, this.webView.getViewabilityChecker(), viewabilityTracker);
        this.impressionView.setAdData(sdkHtml);
        this.webView.loadDataWithBaseURL(com.facebook.ads.internal.u17d.ue9ub5ua4.é(), sdkHtml.getMarkup(), "text/html", "utf-8", null);
        if (this.listener != null) {
            this.listener.onBannerLoaded(this, this.webView);
        }
    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            // The view goes to ue9ub5uaa4.é before it is destroyed; nulling the field makes a
            // second onDestroy do nothing.
            com.facebook.ads.internal.u17d.ue9ub5ua4.é(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public void loadAd(Context context, com.facebook.ads.u153 adView, HtmlBannerAdListener listener, Map<String, Object> json) {
        // These must be set first, because the private loadAd reads data, context and listener.
        this.context = context;
        this.listener = listener;
        this.data = json;
        loadAd((com.facebook.ads.internal.ua3.ua4) json.get("definition"));
    }
}
