/*
 * Holds completion listeners in FIFO order and delivers each once to a task, with a lock guarding
 * the queue and the flushing flag. A flush already running drains anything added meanwhile, so a
 * second flush simply returns.
 */
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue<TResult> {
    private final Object lock = new Object();
    private Queue<CompletionListener<TResult>> queue;
    private boolean flushing;

    ListenerQueue() {
    }

    public final void add(CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }

            this.queue.add(listener);
        }
    }

    public final void flush(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.queue == null) {
                return;
            }

            if (this.flushing) {
                return;
            }

            this.flushing = true;
        }

        // Each listener is polled under the lock but called outside it, so a listener may add more
        // without deadlock; flushing is cleared only once the queue is empty.
        while (true) {
            CompletionListener<TResult> listener;
            synchronized (this.lock) {
                listener = this.queue.poll();
                if (listener == null) {
                    this.flushing = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
