// Stand-in for the Audience Network SDK's ad action factory. é(authority) tells a rewarded-video
// click; this stand-in builds no actions, so é(context, token, uri, headers) gives null (callers
// skip it).
package com.facebook.ads.internal.ue9;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class uba {
    public static boolean é(String authority) {
        return "rewarded_video_click".equals(authority);
    }

    public static ue9 é(Context context, String token, Uri uri, Map<String, String> headers) {
        return null;
    }
}
