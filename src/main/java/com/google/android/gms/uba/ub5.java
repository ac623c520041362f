package com.google.android.gms.uba;

/**
 * Completion handle that exposes the task and forwards results or failures to it.
 */
public class ub5<TResult> {
    private final ua2<TResult> é;

    public ub5() {
        this.é = new ua2();
    }

    public uba<TResult> é() {
        return this.é;
    }

    public void é(TResult result) {
        this.é.é(result);
    }

    public void é(Exception e) {
        this.é.é(e);
    }

    public boolean º(Exception e) {
        return this.é.º(e);
    }
}
