// Stand-in for the Audience Network SDK's database helper: the writable database, the table rows go
// to, and the values converter.
package com.facebook.ads.internal.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbHelper {
    Table table;
    Converter converter;

    public abstract SQLiteDatabase getWritableDatabase();

    interface Table {
        String insert(Object values, String table, String key, String value, long expiration, int flag,
                String extra);
    }

    interface Converter {
        Object convert(Object values);
    }
}
