package com.facebook.ads.internal.adapter;

class ue9ubaua3 extends u178 {
    final ue9ubaua5 é;

    ue9ubaua3(ue9ubaua5 owner) {
        this.é = owner;
    }

    @Override
    public void ª() {
        // The listener ª may be unset, so notification is skipped rather than throwing.
        if (this.é.ª != null) {
            this.é.ª.é(this.é);
        }
    }
}
