// Stand-in for the Facebook Audience Network SDK's full-screen ad activity: the fields and helpers
// its web view listeners use. Events are sent as broadcasts; there is no ad page to show.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.internal.ua2.ue9ubauaa;
import com.facebook.ads.internal.view.uba_2;

public class AudienceNetworkActivity extends Activity {
    static final String é = "AudienceNetworkActivity";

    uba_2 ª;       // web view
    String µ;      // activation script
    String º;      // id sent with events and actions
    boolean ¥;     // flag read by NegatedFlagCondition
    ViewGroup ¤;   // container for added views

    interface ue9 {
        boolean é();
    }

    static void access$2300(AudienceNetworkActivity activity, String event) {
        activity.sendBroadcast(new Intent(event + ":" + activity.º));
    }

    static void access$2400(AudienceNetworkActivity activity, String event, ue9ubauaa cardState) {
        access$2300(activity, event);
    }
}
