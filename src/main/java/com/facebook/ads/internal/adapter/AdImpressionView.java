/*
 * Sends an ad's impression through the shared event logger and, at most once per instance, posts a
 * task to the host view when the ad data carries an impression URL. Both paths do nothing until
 * setAdData has supplied data.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.internal.events.AdEventLogger;
import com.facebook.ads.internal.view.AdHostView;
import com.facebook.ads.internal.viewability.ImpressionParamsProvider;

import java.util.Map;

public class AdImpressionView extends BaseImpressionLogger {
    static final String TAG = AdImpressionView.class.getSimpleName();
    AdData adData;
    private final Context context;
    /**
     * Guarded by the synchronized fireImpressionOnce; once true, later calls return at once.
     */
    private boolean fired;
    final AdHostView host;

    public AdImpressionView(Context context, AdHostView host, ImpressionParamsProvider impressionParamsProvider, ViewabilityTracker viewabilityTracker) {
        super(context, viewabilityTracker, impressionParamsProvider);
        // The application context is kept instead of the passed one and is handed to the event
        // logger.
        this.context = context.getApplicationContext();
        this.host = host;
    }

    public synchronized void fireImpressionOnce() {
        if (!this.fired && this.adData != null) {
            // Set before the URL and host checks, so a missing host or empty URL still uses up the
            // single attempt.
            this.fired = true;
            if (this.host != null && !TextUtils.isEmpty(this.adData.getImpressionUrl())) {
                // Runs later on the host view's message queue, not on the calling thread.
                this.host.post(new WebViewActivator(this));
            }
        }
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    @Override
    protected void logImpression(Map<String, String> map) {
        // Without data or a non-empty token the impression is silently dropped.
        if (this.adData != null && !TextUtils.isEmpty(this.adData.getToken())) {
            AdEventLogger.getInstance(this.context).logImpression(this.adData.getToken(), map);
        }
    }
}
