// Stand-in for the Audience Network SDK's request constants; init has nothing to read here.
package com.facebook.ads.internal.model;

import android.content.Context;

public class AdConstants {
    public static final int DEFAULT_TIMEOUT = 30000;

    public static void init(Context context) {
    }
}
