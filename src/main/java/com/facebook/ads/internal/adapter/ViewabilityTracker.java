/*
 * No-op base whose defaults give no label and report never ready and never viewable; subclasses
 * override what they need.
 */
package com.facebook.ads.internal.adapter;

public abstract class ViewabilityTracker {
    public void start() {
    }

    public void stop() {
    }

    public String getLabel() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isViewable() {
        return false;
    }
}
