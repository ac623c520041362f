// Stand-in for the Facebook Audience Network SDK's banner sizes: BANNER_HEIGHT_90 for tablets,
// BANNER_HEIGHT_50 for phones, given as a height in dp.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
