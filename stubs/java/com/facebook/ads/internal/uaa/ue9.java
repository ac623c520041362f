// Stand-in for the Audience Network SDK's video load callback.
package com.facebook.ads.internal.uaa;

public interface ue9 {
    void º();
    void é();
}
