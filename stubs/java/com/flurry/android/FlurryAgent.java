// Stand-in for the Flurry SDK's FlurryAgent: an empty shell, as the Flurry network is not rebuilt
// here.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }
}
