// Stand-in for the Audience Network SDK's impression logger. Nothing is sent: impressions are
// written to the Android log.
package com.facebook.ads.internal.events;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AdEventLogger {
    private static AdEventLogger instance;

    public static synchronized AdEventLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AdEventLogger();
        }
        return instance;
    }

    public void logImpression(String token, Map<String, String> params) {
        Log.d("AdEventLogger", "impression " + token + " " + params);
    }
}
