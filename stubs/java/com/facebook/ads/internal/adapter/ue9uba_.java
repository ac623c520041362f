// Stand-in for the Audience Network SDK's card view; backgroundColor is its background colour.
package com.facebook.ads.internal.adapter;

import android.graphics.Color;

public class ue9uba_ {
    static int backgroundColor = Color.WHITE;
}
