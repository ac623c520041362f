// Stand-in for the Facebook Audience Network SDK's error type used by its interstitial and HTML
// banner callbacks; º means there is no ad to show.
package com.facebook.ads;

public class ua2 {
    public static final ua2 º = new ua2(1, "No ad to show");

    private final int code;
    private final String message;

    public ua2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
