package com.google.android.gms.uba;

/**
 * Runs on the listener's executor and checks µ again under its lock.
 */
final class ua5 implements Runnable {
    private uba<?> é;
    private uaa<?> º;

    ua5(uaa<?> listener, uba<?> task) {
        this.º = listener;
        this.é = task;
    }

    public final void run() {
        // A null listener here means the callback is skipped.
        synchronized (this.º.º) {
            if (this.º.µ != null) {
                this.º.µ.é((uba) this.é);
            }

        }
    }
}
