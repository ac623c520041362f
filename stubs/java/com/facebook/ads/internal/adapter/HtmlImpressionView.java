// Stand-in for the Audience Network SDK's impression logger of the HTML banner: setAdData(data)
// sets the ad data, é() logs the impression once, º() allows another.
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.events.AdEventLogger;
import com.facebook.ads.internal.view.AdWebView;
import com.facebook.ads.internal.viewability.ImpressionParamsProvider;

import java.util.HashMap;

public class HtmlImpressionView {
    private final Context context;
    private final HtmlViewabilityTracker tracker;
    private HtmlAdData data;
    private boolean logged;

    public HtmlImpressionView(Context context, AdWebView webView, ImpressionParamsProvider params, HtmlViewabilityTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    public void setAdData(HtmlAdData data) {
        this.data = data;
    }

    public void é() {
        if (!logged && data != null) {
            logged = true;
            AdEventLogger.getInstance(context).logImpression(data.éºŸ(), new HashMap<String, String>());
            tracker.onLoggingImpression();
        }
    }

    public void º() {
        logged = false;
    }
}
