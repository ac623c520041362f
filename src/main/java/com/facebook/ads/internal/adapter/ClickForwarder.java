/*
 * Relays a click on any view this listener is attached to as a performClick on the adapter's
 * clickView.
 */
package com.facebook.ads.internal.adapter;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    final GmsNativeAdapter adapter;

    ClickForwarder(GmsNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickView.performClick();
    }
}
