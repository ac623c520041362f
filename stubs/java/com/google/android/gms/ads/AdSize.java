// Stand-in for AdMob's AdSize: £ is the standard banner, given as a height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize £ = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
