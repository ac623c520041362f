// Stand-in for the Audience Network SDK's holder of a view to recolour.
package com.facebook.ads.internal.view;

import android.view.View;

public class u161 {
    public final View view;

    public u161(View view) {
        this.view = view;
    }
}
