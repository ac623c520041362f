// Stand-in for the Audience Network SDK's HTML banner check: true when the data has no markup to
// show.
package com.facebook.ads.internal.u17d;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.internal.adapter.HtmlAdData;

public class ue9ub5uaa {
    public static boolean é(Context context, HtmlAdData data) {
        return TextUtils.isEmpty(data.getMarkup());
    }
}
