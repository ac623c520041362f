// Stand-in for AdMob's banner view: a blank view of the banner's height. loadAd(request) reports
// loaded (onAdLoaded()) to the listener, or failed (onAdFailedToLoad(code)) without an ad unit id;
// a load made while paused (pause()) is reported on resume (resume()). No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;
    private boolean paused;
    private boolean pending;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        pending = true;
        if (!paused) {
            report();
        }
    }

    public void resume() {
        paused = false;
        if (pending) {
            report();
        }
    }

    public void pause() {
        paused = true;
    }

    private void report() {
        pending = false;
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST);
        } else {
            listener.onAdLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }
}
