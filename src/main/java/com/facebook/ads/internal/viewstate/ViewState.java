/*
 * Holds two weighted statistics with separate thresholds, primary (default 0.5) and secondary
 * (default 0.05), which ViewStateTracker feeds. Each Statistic folds weighted samples into a
 * running weighted mean, min and max, the total weight at or above its threshold, and the longest
 * unbroken run of such weight. Both classes are Serializable so the tracker can store them in a
 * Bundle.
 */
package com.facebook.ads.internal.viewstate;

import java.io.Serializable;

public class ViewState implements Serializable {
    private Statistic primary;
    private Statistic secondary;

    public ViewState() {
        this(0.5, 0.05);
    }

    public ViewState(double d) {
        this(d, 0.05);
    }

    public ViewState(double d, double d2) {
        this.primary = new Statistic(d);
        this.secondary = new Statistic(d2);
        // reset is required here because the field default would leave min at 0 and pin it there;
        // reset starts min at 1.0.
        reset();
    }

    public Statistic getSecondary() {
        return this.secondary;
    }

    public Statistic getPrimary() {
        return this.primary;
    }

    void updateSecondary(double d, double d2) {
        this.secondary.update(d, d2);
    }

    void reset() {
        this.primary.reset();
        this.secondary.reset();
    }

    void updatePrimary(double d, double d2) {
        this.primary.update(d, d2);
    }

    public static class Statistic implements Serializable {
        private int count;
        private double longestRun;
        private double max;
        private double aboveWeight;
        private double last;
        private double run;
        private double mean;
        private double weightedSum;
        private double totalWeight;
        private double min;
        private double threshold;

        public Statistic(double d) {
            this.threshold = d;
        }

        public double getLongestRun() {
            return this.longestRun;
        }

        public double getAboveWeight() {
            return this.aboveWeight;
        }

        public double getTotalWeight() {
            return this.totalWeight;
        }

        public double getMax() {
            return this.max;
        }

        public double getMean() {
            return this.mean;
        }

        public double getMin() {
            // Since reset starts min at 1.0, an empty statistic reports 0 instead of that starting
            // value.
            return this.count == 0 ? 0.0 : this.min;
        }

        // The current run and the longest run are kept across resets.
        public void reset() {
            this.count = 0;
            this.aboveWeight = 0.0;
            this.max = 0.0;
            this.min = 1.0;
            this.last = 0.0;
            this.mean = 0.0;
            this.weightedSum = 0.0;
            this.totalWeight = 0.0;
        }

        /**
         * d is the weight and d2 the value. Example with threshold 0.5 and updates (1, 0.6), (2,
         * 0.4), (3, 0.8): totalWeight 6, weightedSum 3.8, mean about 0.633, min 0.4, max 0.8,
         * aboveWeight 4, run 1 then 0 then 3, longestRun 3. A first update with weight 0 gives
         * 0/0, so the mean is NaN.
         */
        public void update(double d, double d2) {
            this.count += 1;
            this.totalWeight += d;
            this.last = d2;
            this.weightedSum += d2 * d;
            this.mean = this.weightedSum / this.totalWeight;
            // With min starting at 1.0 and max at 0.0, min never exceeds 1 and max never falls
            // below 0.
            this.min = Math.min(this.min, d2);
            this.max = Math.max(this.max, d2);
            // Weight is accumulated into the current run while the value stays at or above the threshold.
            if (d2 >= this.threshold) {
                this.aboveWeight += d;
                this.run += d;
                this.longestRun = Math.max(this.longestRun, this.run);
                return;
            }
            this.run = 0.0;
        }
    }
}
