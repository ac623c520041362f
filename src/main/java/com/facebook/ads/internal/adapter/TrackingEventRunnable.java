/*
 * Builds the parameter map for one tracking event and sends it to the owner's tracking URL through
 * the owner's event logger.
 */
package com.facebook.ads.internal.adapter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class TrackingEventRunnable implements Runnable {
    final Map defaultParams;
    final Map extraParams;
    final AdEventTracker owner;

    TrackingEventRunnable(AdEventTracker owner, Map extraParams, Map defaultParams) {
        this.owner = owner;
        this.extraParams = extraParams;
        this.defaultParams = defaultParams;
    }

    @Override
    public void run() {
        // An empty or null tracking URL skips the event entirely.
        if (!TextUtils.isEmpty(this.owner.trackingUrl)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.putAll(this.extraParams);
            // Default parameters are copied last, so on a shared key they win: extra {k=a} and
            // default {k=b} give {k=b}.
            hashMap.putAll(this.defaultParams);
            if (this.owner.eventLogger != null) {
                this.owner.eventLogger.logEvent(this.owner.trackingUrl, hashMap);
            }
        }
    }
}
