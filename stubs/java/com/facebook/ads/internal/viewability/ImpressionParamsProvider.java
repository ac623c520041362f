// Stand-in for the Audience Network SDK's viewability measure: the visible share of a view, added
// to impression parameters.
package com.facebook.ads.internal.viewability;

import android.graphics.Rect;
import android.view.View;

import java.util.Map;

public class ImpressionParamsProvider {
    private final View view;

    public ImpressionParamsProvider(View view) {
        this.view = view;
    }

    public static ImpressionParamsProvider getParams(View view, int minVisiblePercent) {
        return new ImpressionParamsProvider(view);
    }

    public double getViewability() {
        Rect visible = new Rect();
        double area = (double) view.getWidth() * view.getHeight();
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        return visible.width() * (double) visible.height() / area;
    }

    public void addParams(Map<String, String> params) {
        params.put("viewability", String.valueOf(getViewability()));
    }
}
