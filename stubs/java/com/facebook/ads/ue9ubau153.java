// Stand-in for the Facebook Audience Network SDK's interstitial listener, with the callers' method
// names: ª displayed, ¥ dismissed, é(ad, error) failed, é(ad) loaded, º clicked, µ impression
// logged.
package com.facebook.ads;

public interface ue9ubau153 {
    void ª(ue9_2 ad);
    void ¥(ue9_2 ad);
    void é(ue9_2 ad, ua2 error);
    void é(ue9_2 ad);
    void º(ue9_2 ad);
    void µ(ue9_2 ad);
}
