package com.google.android.gms.tasks;

/**
 * Runs on the listener's executor and checks listener again under its lock.
 */
final class OnCompleteRunnable implements Runnable {
    private Task<?> task;
    private OnCompleteDispatcher<?> dispatcher;

    OnCompleteRunnable(OnCompleteDispatcher<?> dispatcher, Task<?> task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    public final void run() {
        // A null listener here means the callback is skipped.
        synchronized (this.dispatcher.lock) {
            if (this.dispatcher.listener != null) {
                this.dispatcher.listener.onComplete((Task) this.task);
            }

        }
    }
}
