package com.facebook.ads.internal.adapter;

class ue9ubau2c6 extends com.facebook.ads.internal.ub5.uba {
    final ue9ubaua2 é;

    ue9ubau2c6(ue9ubaua2 owner, double sceMin, double sceMax, double densityStep, boolean renderStack) {
        super(sceMin, sceMax, densityStep, renderStack);
        this.é = owner;
    }

    /**
     * All three arguments are ignored, and every call just forwards to the owner's ¢().
     */
    @Override
    protected void é(boolean paused, boolean dismissOnClick, com.facebook.ads.internal.ub5.ub5 currentState) {
        é.¢();
    }
}
