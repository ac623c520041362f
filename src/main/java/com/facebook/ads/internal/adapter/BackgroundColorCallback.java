package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.browserimages.ue9_ub5;
import com.facebook.ads.internal.view.u161;

class BackgroundColorCallback implements ue9_ub5 {
    final ue9uba_ owner;
    final u161 viewHolder;

    BackgroundColorCallback(ue9uba_ owner, u161 view) {
        this.owner = owner;
        this.viewHolder = view;
    }

    @Override
    public void é() {
        // Sets the held view's background to the owner class's static color ue9uba_.backgroundColor.
        this.viewHolder.view.setBackgroundColor(ue9uba_.backgroundColor);
    }
}
