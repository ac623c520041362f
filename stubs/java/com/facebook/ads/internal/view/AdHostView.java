// Stand-in for the Audience Network SDK's web view that hosts an ad and knows when it was
// destroyed.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.webkit.WebView;

public class AdHostView extends WebView {
    private boolean destroyed;

    public AdHostView(Context context) {
        super(context);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
