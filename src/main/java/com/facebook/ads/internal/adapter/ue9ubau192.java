package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.uaa.ue9;

/**
 * Both callbacks do the same thing: they reset the owner's video view to the URI from access$1100.
 */
class ue9ubau192 implements ue9 {
    final ue9ubaua2 é;

    ue9ubau192(ue9ubaua2 owner) {
        this.é = owner;
    }

    @Override
    public void º() {
        é.é.setVideoURI(ue9ubaua2.access$1100(é));
    }

    @Override
    public void é() {
        é.é.setVideoURI(ue9ubaua2.access$1100(é));
    }
}
