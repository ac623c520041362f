// Stand-in for the Facebook Audience Network SDK's media controller that ControllerEventSubscriber
// notifies.
package com.facebook.ads;

public interface ue9ubau192 {
    void µ();
}
