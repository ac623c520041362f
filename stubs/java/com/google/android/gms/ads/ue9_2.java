// Stand-in for AdMob's ad listener base, with the callers' method names: é() opened (displayed),
// é(errorCode) failed to load, º() loaded, µ() closed. Each does nothing unless overridden.
package com.google.android.gms.ads;

public class ue9_2 {
    public void é() {
    }

    public void é(int errorCode) {
    }

    public void º() {
    }

    public void µ() {
    }
}
