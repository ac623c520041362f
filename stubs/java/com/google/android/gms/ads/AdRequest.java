// Stand-in for AdMob's AdRequest and its Builder: addTestDevice(deviceId) names a test device,
// build() builds. A stand-in ad is the same for test devices and others.
package com.google.android.gms.ads;

public final class AdRequest {
    static final int ERROR_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
