// Stand-in for the Audience Network SDK's tracking event sender: its URL and logger.
package com.facebook.ads.internal.adapter;

import java.util.Map;

public class AdEventTracker {
    String trackingUrl;
    EventLogger eventLogger;

    interface EventLogger {
        void logEvent(String url, Map<String, String> params);
    }
}
