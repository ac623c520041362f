// Stand-in for the Audience Network SDK's event sender. Nothing is sent: events are written to the
// log.
package com.facebook.ads.internal.u17d;

import android.util.Log;

public class ue9ub5 {
    public static void é(ue9ubau20ac event) {
        long elapsed = System.currentTimeMillis() - event.time;
        Log.d("AdEvents", event.type + " " + event.requestId + " after " + elapsed + " ms");
    }
}
