// Stand-in for the Audience Network SDK's HTTP callback.
package com.facebook.ads.internal.network.http;

public abstract class NetworkCallback {
    public abstract void onSuccess(NetworkResponse response);
    public abstract void onError(Exception e);
}
