package com.google.android.gms.tasks;

//定义一个回调，当监听一个任务完成时要调用的接口。 Defines the callback called when a listened task is complete.
public interface OnCompleteListener<TResult> {
    /**
     * Runs on the executor that was given at registration.
     */
    void onComplete(Task<TResult> task);
}
