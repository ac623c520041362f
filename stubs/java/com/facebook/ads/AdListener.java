// Stand-in for the Facebook Audience Network SDK's AdListener, with the callers' method names:
// é(ad, error) failed, é(ad) loaded, º(ad) clicked, µ(ad) impression logged.
package com.facebook.ads;

public interface AdListener {
    void é(Ad ad, AdError error);
    void é(Ad ad);
    void º(Ad ad);
    void µ(Ad ad);
}
