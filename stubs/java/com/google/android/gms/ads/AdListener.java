// Stand-in for AdMob's ad listener, with the callers' method names: é() opened (displayed),
// onAdFailedToLoad(errorCode), onAdLoaded(), µ() closed. Each does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void é() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void µ() {
    }
}
