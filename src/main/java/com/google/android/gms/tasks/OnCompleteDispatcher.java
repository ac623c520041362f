/*
 * Adapts an OnCompleteListener to the queue's CompletionListener: on completion it hands an
 * OnCompleteRunnable to the given executor, which calls the listener there.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class OnCompleteDispatcher<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    /**
     * Read under lock here and in OnCompleteRunnable, which is why it is package-visible.
     */
    OnCompleteListener<TResult> listener;
    final Object lock = new Object();

    public OnCompleteDispatcher(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            // Skips scheduling when there is no listener; OnCompleteRunnable checks listener again.
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new OnCompleteRunnable(this, task));
    }
}
