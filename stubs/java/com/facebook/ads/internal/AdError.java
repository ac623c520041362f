// Stand-in for the Audience Network SDK's ad loading error: a type and a message.
package com.facebook.ads.internal;

public class AdError {
    private final AdErrorType type;
    private final String message;

    public AdError(AdErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}
