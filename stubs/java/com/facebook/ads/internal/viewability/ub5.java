// Stand-in for the Audience Network SDK's viewability states; é() is the state's value.
package com.facebook.ads.internal.viewability;

public enum ub5 {
    IS_VIEWABLE;

    public int é() {
        return ordinal();
    }
}
