// Stand-in for the Audience Network SDK's row to store: its values, table and key columns.
package com.facebook.ads.internal.storage;

public interface DbConnection {
    Object getValues();
    Table getTable();
    String getKey();
    String getValue();
    long getExpiration();
    int getFlag();
    String getExtra();

    class Table {
        public final String name;

        public Table(String name) {
            this.name = name;
        }
    }
}
