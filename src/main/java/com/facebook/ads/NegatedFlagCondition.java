/*
 * Wraps the activity's ¥ flag as an AudienceNetworkActivity.ue9 condition whose é() is true while
 * that flag is false.
 */
package com.facebook.ads;

class NegatedFlagCondition implements AudienceNetworkActivity.ue9 {

    final AudienceNetworkActivity activity;

    NegatedFlagCondition(AudienceNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean é() {
        return !this.activity.¥;
    }
}
