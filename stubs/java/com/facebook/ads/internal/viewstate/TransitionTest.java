// Stand-in for the Audience Network SDK's check of one view state transition: it calls the
// transition once the viewability values it is given stay at or above the transition's threshold
// for its delay (again each time if the transition is repeatable).
package com.facebook.ads.internal.viewstate;

import android.os.Bundle;

public class TransitionTest {
    private final ViewStateTransition transition;
    private ViewState state;
    private boolean done;

    public TransitionTest(ViewStateTransition transition) {
        this.transition = transition;
        this.state = new ViewState(transition.primaryValue, transition.secondaryValue);
    }

    public TransitionTest(ViewStateTransition transition, Bundle saved) {
        this(transition);
        done = saved.getBoolean("done");
    }

    public Bundle toBundle() {
        Bundle saved = new Bundle();
        saved.putBoolean("done", done);
        return saved;
    }

    public void update(double weight, double value) {
        if (done && !transition.repeatable) {
            return;
        }
        state.updatePrimary(weight, value);
        if (state.getPrimary().getLongestRun() >= transition.delay) {
            done = true;
            transition.onTransition(true, transition.repeatable, state);
            state = new ViewState(transition.primaryValue, transition.secondaryValue);
        }
    }
}
