// Stand-in for the Facebook Audience Network SDK's AdError: a code and a message.
package com.facebook.ads;

public class AdError {
    public static final AdError MISSING_PARAMETERS = new AdError(1, "Missing parameters");
    public static final AdError CACHE_ERROR = new AdError(2, "Cache error");
    public static final AdError VIDEO_ERROR = new AdError(3, "Video error");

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
