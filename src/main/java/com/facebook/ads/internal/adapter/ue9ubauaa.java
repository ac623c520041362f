package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.browserimages.ue9_ub5;
import com.facebook.ads.internal.view.u161;

class ue9ubauaa implements ue9_ub5 {
    final ue9uba_ º;
    final u161 é;

    ue9ubauaa(ue9uba_ owner, u161 view) {
        this.º = owner;
        this.é = view;
    }

    @Override
    public void é() {
        // Sets the view's é background to the owner class's static color ue9uba_.é.
        this.é.é.setBackgroundColor(ue9uba_.é);
    }
}
