// Stand-in for the Facebook Audience Network SDK's full-screen ad activity: the fields and helpers
// its web view listeners use. Events are sent as broadcasts; there is no ad page to show.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.internal.ua2.ue9ubauaa;
import com.facebook.ads.internal.view.AdWebView;

public class AudienceNetworkActivity extends Activity {
    static final String TAG = "AudienceNetworkActivity";

    AdWebView webView;
    String activationScript;
    String placementId; // sent with events and actions
    boolean ¥;     // flag read by NegatedFlagCondition
    ViewGroup container; // for added views

    interface ue9 {
        boolean é();
    }

    static void broadcastEvent(AudienceNetworkActivity activity, String event) {
        activity.sendBroadcast(new Intent(event + ":" + activity.placementId));
    }

    static void broadcastEvent(AudienceNetworkActivity activity, String event, ue9ubauaa cardState) {
        broadcastEvent(activity, event);
    }
}
