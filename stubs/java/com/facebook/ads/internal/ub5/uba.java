// Stand-in for the Audience Network SDK's view state transition: thresholds and a callback.
package com.facebook.ads.internal.ub5;

public abstract class uba {
    protected uba(double primaryValue, double secondaryValue, double delay, boolean repeatable) {
    }

    protected abstract void é(boolean paused, boolean dismissOnClick, ub5 state);
}
