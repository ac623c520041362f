package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract Exception getException();

    public abstract boolean isSuccessful();

    /**
     * TaskImpl overrides this; other subclasses throw unless they do too.
     */
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            throw new UnsupportedOperationException("addOnCompleteListener is not implemented");

    }
}
