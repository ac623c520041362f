package com.facebook.ads;

import com.facebook.ads.internal.view.ub5.ue9.u161;
import com.facebook.ads.internal.view.ub5.ue9.u2c6;

/**
 * Notifies the controller whenever an event is received.
 */
class ControllerEventSubscriber extends u2c6 {

  final ue9ubau192 controller;

  ControllerEventSubscriber(ue9ubau192 controller) {
    this.controller = controller;
  }

  /**
   * Every event leads to the same controller call, and the event object is never read.
   */
  @Override
  public void é(u161 event) {
    controller.µ();
  }
}
