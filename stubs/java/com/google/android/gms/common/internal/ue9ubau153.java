// Stand-in for the Play services precondition checks.
package com.google.android.gms.common.internal;

public final class ue9ubau153 {
    public static void é(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T é(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
