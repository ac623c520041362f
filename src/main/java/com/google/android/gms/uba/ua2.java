package com.google.android.gms.uba;

import com.google.android.gms.common.internal.ue9ubau153;

import java.util.concurrent.Executor;

/**
 * Task completed exactly once, by value or by exception; listeners queued before or after
 * completion all run.
 */
final class ua2<TResult> extends uba<TResult> {
    private final Object é = new Object();
    private final ua3<TResult> º = new ua3();
    private Exception ¥;
    private boolean µ;
    private TResult ª;

    ua2() {
    }

    /**
     * Flushes listeners only once complete, so one added later still runs right away.
     */
    private final void ª() {
        synchronized (this.é) {
            if (!this.µ) {
                return;
            }
        }

        // Flushed outside the lock so listener code never runs while holding it.
        this.º.é(this);
    }

    private final void µ() {
        ue9ubau153.é(!this.µ, "Task is already complete");
    }

    public final Exception º() {
        synchronized (this.é) {
            return this.¥;
        }
    }

    /**
     * Success means complete with no exception; a null result still counts as success.
     */
    public final boolean é() {
        synchronized (this.é) {
            return this.µ && this.¥ == null;
        }
    }

    public final uba<TResult> é(Executor executor, ue9<TResult> listener) {
        this.º.é(new uaa(executor, listener));
        this.ª();
        return this;
    }

    /**
     * Must be called at most once; a second completion fails the check in µ().
     */
    public final void é(Exception e) {
        ue9ubau153.é(e, ("Exception must not be null"));
        synchronized (this.é) {
            this.µ();
            this.µ = true;
            this.¥ = e;
        }

        this.º.é(this);
    }

    public final void é(TResult result) {
        synchronized (this.é) {
            this.µ();
            this.µ = true;
            this.ª = result;
        }

        this.º.é(this);
    }

    /**
     * Unlike é, an already complete task is left as is and false is returned.
     */
    public final boolean º(Exception e) {
        ue9ubau153.é(e, ("Exception must not be null"));
        synchronized (this.é) {
            if (this.µ) {
                return false;
            } else {
                this.µ = true;
                this.¥ = e;
            }
        }

        this.º.é(this);
        return true;
    }
}
