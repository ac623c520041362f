// Stand-in for the Flurry SDK's native ad: an empty shell that never fetches anything, as the
// Flurry network is not rebuilt here.
package com.flurry.android.ads;

import android.content.Context;
import android.view.View;

public class FlurryAdNative {
    public FlurryAdNative(Context context, String adSpace) {
    }

    public void setListener(FlurryAdNativeListener listener) {
    }

    public void fetchAd() {
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    public void destroy() {
    }
}
