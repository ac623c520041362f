package com.facebook.ads.internal.adapter;

class BannerViewabilityTracker extends HtmlViewabilityTracker {
    final WebViewBannerAdapter adapter;

    BannerViewabilityTracker(WebViewBannerAdapter owner) {
        this.adapter = owner;
    }

    @Override
    public void onLoggingImpression() {
        // The listener may be unset, so notification is skipped rather than throwing.
        if (this.adapter.listener != null) {
            this.adapter.listener.onBannerLoggingImpression(this.adapter);
        }
    }
}
