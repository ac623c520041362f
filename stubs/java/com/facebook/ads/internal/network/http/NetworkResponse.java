// Stand-in for the Audience Network SDK's HTTP response.
package com.facebook.ads.internal.network.http;

public interface NetworkResponse {
    String getBody();
}
