package com.google.android.gms.uba;

//定义一个回调，当监听一个任务完成时要调用的接口。 Defines the callback called when a listened task is complete.
public interface ue9<TResult> {
    /**
     * Runs on the executor that was given at registration.
     */
    void é(uba<TResult> task);
}
