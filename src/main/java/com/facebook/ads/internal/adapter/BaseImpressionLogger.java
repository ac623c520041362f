package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.viewability.ImpressionParamsProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for objects that fire impressions
 */
public abstract class BaseImpressionLogger {
    private final Context context;
    protected final ViewabilityTracker viewabilityTracker;
    protected final ImpressionParamsProvider paramsProvider;

    private boolean fired;

    public BaseImpressionLogger(Context context, ViewabilityTracker viewabilityTracker, ImpressionParamsProvider paramsProvider) {
        this.context = context;
        this.viewabilityTracker = viewabilityTracker;
        this.paramsProvider = paramsProvider;
    }

    /**
     * If the impression has not already been fired, log the impression.
     */
    public final void fireImpression() {
        // After the first impression, later calls return here, so each logger reports at most one
        // impression.
        if (fired) {
            return;
        }

        if (viewabilityTracker != null) {
            viewabilityTracker.start();
        }

        // A fresh map is built each call; the provider, when present, fills it before the subclass
        // sends it.
        Map<String, String> params = new HashMap<String, String>();
        if (paramsProvider != null) {
            paramsProvider.addParams(params);
        }
        logImpression(params);

        // The flag is set only after logImpression returns, so a throw there leaves it unset.
        fired = true;

        AdLog.log(context, "Impression logged");

        // Closes the window opened by start() around the impression request.
        if (viewabilityTracker != null) {
            viewabilityTracker.stop();
        }
    }

    /**
     * Implement this method to fire the impression
     * @param params The parameters that should be included in the impression request
     */
    protected abstract void logImpression(Map<String, String> params);
}
