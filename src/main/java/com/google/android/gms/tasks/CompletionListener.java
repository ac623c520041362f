package com.google.android.gms.tasks;

//定义当任务完成时要被调用的接口。 Defines the interface to be called when a task is complete.
interface CompletionListener<TResult> {
    /**
     * Called outside the queue's lock, with the completed task.
     */
    void onComplete(Task<TResult> task);
}
