// Stand-in for the Facebook Audience Network SDK's AdError: a code and a message. º means there is
// no ad to show.
package com.facebook.ads;

public class AdError {
    public static final AdError MISSING_PARAMETERS = new AdError(1, "Missing parameters");
    public static final AdError CACHE_ERROR = new AdError(2, "Cache error");
    public static final AdError VIDEO_ERROR = new AdError(3, "Video error");
    public static final AdError º = new AdError(1, "No ad to show");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
