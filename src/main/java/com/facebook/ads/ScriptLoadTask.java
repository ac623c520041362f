package com.facebook.ads;

import android.util.Log;

/**
 * Runs the activity's script in its web view unless the web view is already destroyed.
 */
class ScriptLoadTask implements Runnable {

    final ActivityWebViewListener listener;

    ScriptLoadTask(ActivityWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This check runs when the posted task executes, not when it is posted, because the web
        // view can be destroyed in between.
        if (listener.activity.webView.isDestroyed()) {
            Log.w(AudienceNetworkActivity.TAG, "Webview already destroyed, cannot activate");
            return;
        }
        // The stored script is prefixed with the javascript: scheme so that loadUrl runs it in the
        // page.
        listener.activity.webView.loadUrl("javascript:" + listener.activity.activationScript);
    }
}
