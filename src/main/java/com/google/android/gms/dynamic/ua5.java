package com.google.android.gms.dynamic;

public final class ua5 extends Exception {
    /**
     * Keeps the cause so both message and cause are reported.
     */
    public ua5(String message, Throwable cause) {
        super(message, cause);
    }

    //用给定的消息构造新的检查异常。 Constructs a new checked exception with the given message.
    public ua5(String message) {
        super(message);
    }
}
