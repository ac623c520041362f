package com.facebook.ads.internal.viewability;

import java.util.HashMap;
import java.util.Map;

/**
 * Viewability state together with a threshold and extra values.
 */
public class ViewabilityState {

    private Viewability state;
    private float threshold;
    private Map<String, String> extras;

    /**
     * Create new viewability state with a threshold of 0.
     *
     * @param state state ({@link Viewability}).
     */
    public ViewabilityState(Viewability state) {
        this(state, 0f);
    }

    /**
     * Create new viewability state with threshold and no extras.
     *
     * @param state     state
     * @param threshold threshold
     */
    public ViewabilityState(Viewability state, float threshold) {
        this(state, threshold, null);
    }

    /**
     * Create new viewability state with threshold and additional extras.
     *
     * @param state     state
     * @param threshold threshold
     * @param extras    extra values; null is replaced by an empty map.
     */
    public ViewabilityState(Viewability state, float threshold, Map<String, String> extras) {
        this.state = state;
        this.threshold = threshold;
        // Substituting an empty map keeps getExtras non-null, so callers never need a null check.
        this.extras = extras != null ? extras : new HashMap<String, String>();
    }

    /**
     * Get the extra values.
     *
     * @return map of extra values. Can be empty but never null.
     */
    public Map<String, String> getExtras() {
        // This is the stored map itself, not a copy. Changes made through it are visible to this
        // state and to whoever passed the map in.
        return extras;
    }

    /**
     * Get the threshold given on creation.
     *
     * @return threshold.
     */
    public float getThreshold() {
        return threshold;
    }

    /**
     * Get viewability state value.
     *
     * @return state value ({@link #state}).
     */
    public int getStateValue() {
        // The state must not be null. No constructor checks it, and this call would then throw
        // NullPointerException.
        return state.getValue();
    }

    /**
     * Get information if viewability state is {@link Viewability#IS_VIEWABLE}
     *
     * @return true if state equals {@link Viewability#IS_VIEWABLE} otherwise false.
     */
    public boolean isViewable() {
        // A null state simply gives false here.
        return state == Viewability.IS_VIEWABLE;
    }
}
