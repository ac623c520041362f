// Stand-in for the Audience Network SDK's ad card view callbacks.
package com.facebook.ads.internal.view;

import android.view.View;

import com.facebook.ads.internal.ua2.ue9ubauaa;

public class ua4 {
    public interface ue9 {
        void é(View view);
        void é(String action);
        void é(String action, ue9ubauaa cardState);
    }
}
