package com.google.android.gms.uba;

import java.util.concurrent.Executor;

/**
 * Hands a completed task to the user listener on the given executor.
 */
final class uaa<TResult> implements ua4<TResult> {
    private final Executor é;
    ue9<TResult> µ;
    final Object º = new Object();

    public uaa(Executor executor, ue9<TResult> listener) {
        this.é = executor;
        this.µ = listener;
    }

    public final void é(uba<TResult> task) {
        synchronized (this.º) {
            // Skips scheduling when there is no listener; ua5 checks µ again.
            if (this.µ == null) {
                return;
            }
        }

        this.é.execute(new ua5(this, task));
    }
}
