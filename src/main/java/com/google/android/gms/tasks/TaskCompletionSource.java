/*
 * Producer side of a task: it creates one TaskImpl and forwards completion calls to it, while
 * getTask hands that same instance to consumers.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task;

    public TaskCompletionSource() {
        this.task = new TaskImpl();
    }

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setResult(TResult result) {
        this.task.setResult(result);
    }

    public void setException(Exception e) {
        this.task.setException(e);
    }

    public boolean trySetException(Exception e) {
        return this.task.trySetException(e);
    }
}
