/*
 * Runnable that activates an ad's web view by loading the ad data's activation script into it as a
 * javascript: URL.
 */
package com.facebook.ads.internal.adapter;

import android.util.Log;

class WebViewActivator implements Runnable {
    final AdImpressionView impressionView;

    WebViewActivator(AdImpressionView impressionView) {
        this.impressionView = impressionView;
    }

    @Override
    public void run() {
        // A destroyed host can't run the script, so the run only logs a warning and stops.
        if (impressionView.host.isDestroyed()) {
            Log.w(AdImpressionView.TAG, "Webview already destroyed, cannot activate");
            return;
        }

        impressionView.host.loadUrl("javascript:" + impressionView.adData.getActivationScript());
    }
}
