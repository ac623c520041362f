/*
 * Feeds weighted samples into a ViewState and into one TransitionTest wrapper per
 * ViewStateTransition, and reads the view's viewability on every update. saveState and the Bundle
 * constructor round-trip the statistics and each test's state under the keys STATISTICS and TESTS.
 */
package com.facebook.ads.internal.viewstate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.internal.viewability.ImpressionParamsProvider;

import java.util.ArrayList;
import java.util.List;

public final class ViewStateTracker {
    private final Context context;
    private final View view;
    private final List<TransitionTest> transitions;
    private ViewState viewState;

    public ViewStateTracker(Context context, View view, List<ViewStateTransition> tests) {
        this.context = context;
        this.view = view;
        this.transitions = new ArrayList(tests.size());

        for(ViewStateTransition test : tests) {
            this.transitions.add(new TransitionTest(test));
        }

        this.viewState = new ViewState();
    }

    /**
     * Tests are paired with saved bundles by index, so the list must keep the same order and have
     * no more entries than when saveState ran.
     */
    public ViewStateTracker(Context context, View view, List<ViewStateTransition> tests, Bundle state) {
        this.context = context;
        this.view = view;
        this.transitions = new ArrayList(tests.size());
        List<Bundle> testDatas = state.getParcelableArrayList("TESTS");

        for(int i = 0; i < tests.size(); ++i) {
            this.transitions.add(new TransitionTest(tests.get(i), testDatas.get(i)));
        }

        this.viewState = (ViewState)state.getSerializable("STATISTICS");
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putSerializable("STATISTICS", this.viewState);
        ArrayList<Bundle> testDatas = new ArrayList(this.transitions.size());

        for(TransitionTest transition : this.transitions) {
            testDatas.add(transition.toBundle());
        }

        state.putParcelableArrayList("TESTS", testDatas);
        return state;
    }

    public ViewState getViewState() {
        return this.viewState;
    }

    /**
     * Clears only the ViewState statistics and leaves the transition tests' state as it is.
     */
    public void reset() {
        this.viewState.reset();
    }

    /**
     * A negative primaryValue skips the secondary statistic. The view's measured viewability is
     * always recorded in the primary statistic and passed to every transition test with the same
     * weight.
     */
    public void update(double weight, double primaryValue) {
        if (primaryValue >= 0.0) {
            this.viewState.updateSecondary(weight, primaryValue);
        }

        double secondaryValue = ImpressionParamsProvider.getParams(this.view, 0).getViewability();
        this.viewState.updatePrimary(weight, secondaryValue);

        for(TransitionTest transition : this.transitions) {
            transition.update(weight, secondaryValue);
        }

    }
}
