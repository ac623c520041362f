// Stand-in for the Audience Network SDK's exception that carries an ad loading error.
package com.facebook.ads.internal;

public class AdRequestException extends Exception {
    private final AdError error;

    public AdRequestException(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return error;
    }
}
