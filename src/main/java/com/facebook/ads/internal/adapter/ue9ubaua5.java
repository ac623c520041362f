package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.view.AdWebView;

import java.util.Map;

import org.json.JSONObject;

public class ue9ubaua5 extends uba {
    static final String é = ue9ubaua5.class.getSimpleName();
    com.facebook.ads.internal.u17d.ue9ubau20ac.ue9 ¢;
    long £;
    Context ¤;
    private Map<String, Object> ¥;
    ub5 ª;
    ue9ub5u20ac µ;
    private AdWebView º;

    private void é(com.facebook.ads.internal.ua3.ua4 adDefinition) {
        // Clear any pending timed action so it is not reported against this new load.
        this.£ = 0L;
        this.¢ = null;
        ue9ub5u192 sdkHtml = ue9ub5u192.é((JSONObject) ¥.get("data"));
        // If this check passes, report AdError.º to the listener and build no view.
        if (com.facebook.ads.internal.u17d.ue9ub5uaa.é(¤, sdkHtml)) {
            this.ª.é(this, com.facebook.ads.AdError.º);
            return;
        }
        this.º = new AdWebView(this.¤, new ue9ubaua4(this, sdkHtml), adDefinition.¤());
        this.º.é(adDefinition.¢(), adDefinition.Ÿ());
        ue9ubaua3 viewabilityTracker = new ue9ubaua3(this);
        // µ is created before the page loads because the view's callbacks dereference it without a
        // null check.
        this.µ = new ue9ub5u20ac(this.¤, this.º, this.º.getViewabilityChecker(), viewabilityTracker);
        this.µ.é(sdkHtml);
        this.º.loadDataWithBaseURL(com.facebook.ads.internal.u17d.ue9ub5ua4.é(), sdkHtml.é(), "text/html", "utf-8", null);
        if (this.ª != null) {
            this.ª.é(this, this.º);
        }
    }

    @Override
    public void º() {
        if (this.º != null) {
            // The view is handed to ue9ub5ua4 before destroy. Nulling the field makes a repeat
            // call do nothing.
            com.facebook.ads.internal.u17d.ue9ub5ua4.é(this.º);
            this.º.destroy();
            this.º = null;
        }
    }

    @Override
    public void é(Context context, com.facebook.ads.u153 adView, ub5 webView, Map<String, Object> json) {
        this.¤ = context;
        this.ª = webView;
        this.¥ = json;
        // json must hold a JSONObject under "data" and a ua4 under "definition", or the casts
        // throw.
        é((com.facebook.ads.internal.ua3.ua4) json.get("definition"));
    }
}
