// Stand-in for the Audience Network SDK's ad action factory. é(authority) tells a rewarded-video
// click; this stand-in builds no actions, so create(context, token, uri, headers) gives null
// (callers skip it).
package com.facebook.ads.internal.action;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class UriActionFactory {
    public static boolean é(String authority) {
        return "rewarded_video_click".equals(authority);
    }

    public static UriAction create(Context context, String token, Uri uri, Map<String, String> headers) {
        return null;
    }
}
