package com.google.android.gms.uba;

import java.util.concurrent.Executor;

public abstract class uba<TResult> {

    public abstract Exception º();

    public abstract boolean é();

    /**
     * ua2 overrides this; other subclasses throw unless they do too.
     */
    public uba<TResult> é(Executor executor, ue9<TResult> listener) {
            throw new UnsupportedOperationException("addOnCompleteListener is not implemented");

    }
}
