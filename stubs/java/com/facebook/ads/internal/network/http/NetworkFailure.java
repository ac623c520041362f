// Stand-in for the Audience Network SDK's HTTP failure, with the response when there was one.
package com.facebook.ads.internal.network.http;

public class NetworkFailure extends Exception {
    private final NetworkResponse response;

    public NetworkFailure(String message, NetworkResponse response) {
        super(message);
        this.response = response;
    }

    public NetworkResponse getResponse() {
        return response;
    }
}
