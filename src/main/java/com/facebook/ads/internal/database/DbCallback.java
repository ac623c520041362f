/*
 * Listener for database tasks whose three hooks do nothing unless overridden.
 */
package com.facebook.ads.internal.database;

public abstract class DbCallback<T> {

    public void onSuccess(T object) {}
    public void onError(int errorCode, String errorMessage) {}
    public void onStart() {}

}
