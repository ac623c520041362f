/*
 * Inserts one connection's values into the helper's table inside a transaction and returns the
 * insert result as the request's output. execute delegates to insert, and failures are recorded
 * with setError rather than thrown, so the caller sees a null result plus the error.
 */
package com.facebook.ads.internal.database;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.ads.internal.storage.DbConnection;

class InsertRowTask extends BaseDbRequest {

    final DbHelper helper;
    final DbConnection connection;

    InsertRowTask(final DbHelper helper, final DbConnection connection) {
        this.helper = helper;
        this.connection = connection;
    }

    public String insert() {
        final SQLiteDatabase database = helper.getWritableDatabase();
        try {
            database.beginTransaction();
            final String result;
            if (connection.getValues() != null) {
                result = helper.table.insert(helper.converter.convert(connection.getValues()),
                        connection.getTable().name,
                        connection.getKey(),
                        connection.getValue(),
                        connection.getExpiration(),
                        connection.getFlag(),
                        connection.getExtra());
            } else {
                result = null;
            }
            // Marking success before endTransaction is what makes endTransaction commit; if
            // anything above throws, this is skipped and the transaction rolls back.
            database.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            setError(DbRequest.DbError.DATABASE_INSERT);
        } finally {
            database.endTransaction();
        }
        return null;
    }

    @Override
    public Object execute() {
        return insert();
    }
}
