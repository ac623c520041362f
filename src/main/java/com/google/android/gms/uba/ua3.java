package com.google.android.gms.uba;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Listener queue; each queued listener is polled and called once.
 */
final class ua3<TResult> {
    private final Object é = new Object();
    private Queue<ua4<TResult>> º;
    private boolean µ;

    ua3() {
    }

    public final void é(ua4<TResult> listener) {
        synchronized (this.é) {
            // The deque is created lazily; with no listeners ever added, a flush does nothing.
            if (this.º == null) {
                this.º = new ArrayDeque();
            }

            this.º.add(listener);
        }
    }

    public final void é(uba<TResult> task) {
        synchronized (this.é) {
            if (this.º == null) {
                return;
            }

            // Only one thread drains at a time; it keeps polling, so listeners added meanwhile
            // still run.
            if (this.µ) {
                return;
            }

            this.µ = true;
        }

        while (true) {
            ua4<TResult> listener;
            synchronized (this.é) {
                listener = this.º.poll();
                if (listener == null) {
                    this.µ = false;
                    return;
                }
            }
            // Called outside the lock so listeners may add more listeners without deadlock.
            listener.é(task);
        }
    }
}
