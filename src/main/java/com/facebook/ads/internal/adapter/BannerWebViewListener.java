/*
 * Receives the banner web view's callbacks for one WebViewBannerAdapter and its HtmlAdData,
 * working through the adapter's package-visible fields. A URL callback builds an action, stores
 * its result and start time on the adapter, then runs it; a later visibility callback with state 0
 * passes that pair on and clears it, so each started action is reported at most once.
 */
package com.facebook.ads.internal.adapter;

import android.net.Uri;
import android.util.Log;

import com.facebook.ads.internal.view.AdWebView;

import java.util.Map;

class BannerWebViewListener implements AdWebView.Listener {
    final WebViewBannerAdapter adapter;
    final HtmlAdData adData;

    BannerWebViewListener(WebViewBannerAdapter owner, HtmlAdData adData) {
        this.adapter = owner;
        this.adData = adData;
    }

    @Override
    public void º() {
        // The web view is built with this listener before the adapter assigns impressionView, so a
        // callback can arrive while it is still null.
        if (this.adapter.impressionView != null) {
            this.adapter.impressionView.é();
        }
    }

    @Override
    public void é() {
        this.adapter.impressionView.º();
    }

    @Override
    public void é(int visibilityState) {
        // Clearing both fields afterwards keeps a second state-0 callback from reporting the same
        // action again.
        if (visibilityState == 0 && this.adapter.actionStartTime > 0L && this.adapter.actionResult != null) {
            com.facebook.ads.internal.u17d.ue9ub5.é(com.facebook.ads.internal.u17d.ue9ubau20ac.é(this.adapter.actionStartTime, this.adapter.actionResult, this.adData.ª()));
            this.adapter.actionStartTime = 0L;
            this.adapter.actionResult = null;
        }
    }

    @Override
    public void é(String url, Map<String, String> extraHeaders) {
        Uri urlUri = Uri.parse(url);
        // fbad URLs whose authority passes the check notify the listener before any action runs.
        if ("fbad".equals(urlUri.getScheme()) && com.facebook.ads.internal.action.UriActionFactory.é(urlUri.getAuthority()) && this.adapter.listener != null) {
            this.adapter.listener.onBannerClicked(this.adapter);
        }
        // The action is built for every URL, fbad or not; a null action means nothing runs.
        com.facebook.ads.internal.action.UriAction action = com.facebook.ads.internal.action.UriActionFactory.create(this.adapter.context, this.adData.éºŸ(), urlUri, extraHeaders);
        if (action != null) {
            try {
                // The pair is stored before execute, so it is recorded even if execute throws; any
                // exception here is logged, not rethrown.
                this.adapter.actionResult = action.é();
                this.adapter.actionStartTime = System.currentTimeMillis();
                action.execute();
            } catch (Exception t) {
                Log.e(WebViewBannerAdapter.TAG, "Error executing action", t);
            }
        }
    }
}
