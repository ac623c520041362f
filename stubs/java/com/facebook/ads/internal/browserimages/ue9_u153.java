// Stand-in for the Audience Network SDK's reward server request: only its callback type is used.
package com.facebook.ads.internal.browserimages;

public class ue9_u153 {
    public interface ue9 {
        void é();
        void é(uaa result);
    }
}
