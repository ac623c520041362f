// Stand-in for the Audience Network SDK's HTML banner adapter contract: º() destroys, é(...) loads.
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.u153;

import java.util.Map;

public abstract class uba {
    public abstract void º();
    public abstract void é(Context context, u153 adView, ub5 listener, Map<String, Object> data);
}
