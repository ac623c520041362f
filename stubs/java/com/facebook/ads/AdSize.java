// Stand-in for the Facebook Audience Network SDK's banner sizes: ª for tablets, µ for phones, given
// as a height in dp.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize ª = new AdSize(90);
    public static final AdSize µ = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
