// Stand-in for the Audience Network SDK's ad web view: a WebView reporting to a Listener.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.webkit.WebView;

import com.facebook.ads.internal.viewability.ImpressionParamsProvider;

import java.util.Map;

public class AdWebView extends WebView {
    public interface Listener {
        void º();
        void é();
        void é(int visibility);
        void é(String url, Map<String, String> headers);
    }

    private final Listener listener;
    private boolean destroyed;

    public AdWebView(Context context, Listener listener, int backgroundColor) {
        super(context);
        this.listener = listener;
        setBackgroundColor(backgroundColor);
    }

    public void é(boolean javaScriptEnabled, boolean zoomEnabled) {
        getSettings().setJavaScriptEnabled(javaScriptEnabled);
        getSettings().setSupportZoom(zoomEnabled);
    }

    public ImpressionParamsProvider getViewabilityChecker() {
        return new ImpressionParamsProvider(this);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        listener.é(visibility);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
