// Stand-in for the Audience Network SDK's debug log and link opener: log() writes to the Android
// log, open() hands the link to whatever app views it.
package com.facebook.ads.internal.browserimages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class AdLog {
    public static void log(Context context, String message) {
        Log.d("AdLog", message);
    }

    public static void open(BrowserOpener opener, Context context, Uri uri, String adId) {
        log(context, "Opening " + uri + " for " + adId);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
