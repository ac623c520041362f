// Stand-in for the Audience Network SDK's HTML banner adapter listener.
package com.facebook.ads.internal.adapter;

import android.view.View;

import com.facebook.ads.AdError;

public interface ub5 {
    void é(uba adapter, View view);
    void é(uba adapter, AdError error);
    void é(uba adapter);
    void º(uba adapter);
}
