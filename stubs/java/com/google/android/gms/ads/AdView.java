// Stand-in for AdMob's banner view: a blank view of the banner's height. The load é(request)
// reports loaded (º()) to the listener, or failed (é(code)) without an ad unit id; a load made
// while paused (º()) is reported on resume (é()). No network.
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

    public void é(AdRequest request) {
        pending = true;
        if (!paused) {
            report();
        }
    }

    public void é() {
        paused = false;
        if (pending) {
            report();
        }
    }

    public void º() {
        paused = true;
    }

    private void report() {
        pending = false;
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            listener.é(AdRequest.ERROR_INVALID_REQUEST);
        } else {
            listener.º();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }
}
