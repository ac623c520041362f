// Stand-in for the Audience Network SDK's database request: runs, and keeps the error it met.
package com.facebook.ads.internal.database;

public abstract class DbRequest<T> {
    public enum DbError {
        UNKNOWN(1, "Unknown error"), DATABASE_INSERT(2, "Cannot insert into the database");

        private final int code;
        private final String message;

        DbError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    private DbError error;

    public abstract T execute();

    public DbError getError() {
        return error;
    }

    protected void setError(DbError error) {
        this.error = error;
    }
}
