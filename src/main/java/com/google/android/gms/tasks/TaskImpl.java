/*
 * Task completed once, by a result or an exception, whose listeners are delivered through a
 * ListenerQueue. State changes under the lock and the queue is flushed after the lock is released,
 * so listeners never run while this task's lock is held. Listeners added after completion are
 * flushed at once; those added earlier wait for the completing call.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final ListenerQueue<TResult> listeners = new ListenerQueue();
    private Exception exception;
    private boolean complete;
    private TResult result;

    TaskImpl() {
    }

    private final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }

        this.listeners.flush(this);
    }

    private final void checkNotComplete() {
        // Callers hold lock, so this check and their following write of complete happen together.
        Preconditions.checkState(!this.complete, "Task is already complete");
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A null result still counts: setResult(null) makes this true, since success is only
            // complete with no exception.
            return this.complete && this.exception == null;
        }
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        // Queuing before the completion check means the listener is delivered by whichever flush
        // runs after it is queued.
        this.listeners.add(new OnCompleteDispatcher(executor, listener));
        this.flushIfComplete();
        return this;
    }

    /**
     * Must be called at most once; a second completion fails the check in checkNotComplete().
     */
    public final void setException(Exception e) {
        Preconditions.checkNotNull(e, ("Exception must not be null"));
        synchronized (this.lock) {
            this.checkNotComplete();
            this.complete = true;
            this.exception = e;
        }

        this.listeners.flush(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            this.checkNotComplete();
            this.complete = true;
            this.result = result;
        }

        this.listeners.flush(this);
    }

    /**
     * Unlike setException, an already complete task is left as is and false is returned.
     */
    public final boolean trySetException(Exception e) {
        Preconditions.checkNotNull(e, ("Exception must not be null"));
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            } else {
                this.complete = true;
                this.exception = e;
            }
        }

        this.listeners.flush(this);
        return true;
    }
}
