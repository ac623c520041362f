// Stand-in for the Audience Network SDK's viewability states; getValue() is the state's
// value.
package com.facebook.ads.internal.viewability;

public enum Viewability {
    IS_VIEWABLE;

    public int getValue() {
        return ordinal();
    }
}
