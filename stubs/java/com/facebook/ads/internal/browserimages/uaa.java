// Stand-in for the Audience Network SDK's reward server result; é() tells success.
package com.facebook.ads.internal.browserimages;

public interface uaa {
    boolean é();
}
