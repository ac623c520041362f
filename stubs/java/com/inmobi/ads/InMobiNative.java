// Stand-in for the InMobi SDK's native ad: an empty shell that never loads anything, as the InMobi
// network is not rebuilt here.
package com.inmobi.ads;

import android.view.View;

import java.util.Map;

public class InMobiNative {
    public interface NativeAdListener {
    }

    public InMobiNative(long placementId, NativeAdListener listener) {
    }

    public void load() {
    }

    public void reportAdClickAndOpenLandingPage(Map<String, String> params) {
    }

    public static void bind(View view, InMobiNative ad) {
    }

    public static void unbind(View view) {
    }
}
