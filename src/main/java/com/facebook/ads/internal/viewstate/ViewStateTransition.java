/*
 * Immutable settings for a view-state transition: two values, a delay and a repeatable flag, plus
 * an onTransition hook that receives the current ViewState.
 */
package com.facebook.ads.internal.viewstate;

public abstract class ViewStateTransition {
    public final double delay;
    public final double primaryValue;
    public final boolean repeatable;
    public final double secondaryValue;

    protected abstract void onTransition(boolean z, boolean z2, ViewState viewState);

    public ViewStateTransition(double d, double d2, double d3, boolean z) {
        this.primaryValue = d;
        this.secondaryValue = d2;
        this.delay = d3;
        this.repeatable = z;
    }
}
