// Stand-in for the InMobi SDK's InMobiSdk: an empty shell, as the InMobi network is not rebuilt
// here.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public static void init(Context context, String accountId) {
    }
}
