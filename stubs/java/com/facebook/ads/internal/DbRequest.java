// Stand-in for the Audience Network SDK's request priorities and click/event request manager.
// Nothing is sent: requests are logged.
package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class DbRequest {
    public enum Priority { IMMEDIATE, DEFERRED }

    public static class RequestManager {
        private static RequestManager instance;

        public static synchronized RequestManager getInstance(Context context) {
            if (instance == null) {
                instance = new RequestManager();
            }
            return instance;
        }

        public void logClickEvent(String adId, Map<String, String> params) {
            enqueue(adId, params, "click", Priority.IMMEDIATE);
        }

        public void logLinkEvent(String adId, Map<String, String> params) {
            enqueue(adId, params, "open_link", Priority.IMMEDIATE);
        }

        public void enqueue(String adId, Map<String, String> params, String type, Priority priority) {
            Log.d("RequestManager", type + " " + adId + " " + params + " " + priority);
        }
    }
}
