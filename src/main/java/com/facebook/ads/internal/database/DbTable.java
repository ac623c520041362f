/*
 * Base for one table in the helper's database: subclasses name the table and list its columns, and
 * this class builds CREATE TABLE, DROP TABLE and simple SELECT statements from them. createTable
 * and dropTable run on the database passed in, while getDatabase opens the helper's writable one.
 */
package com.facebook.ads.internal.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbTable {
  protected final DbHelper dbHelper;

  protected DbTable(DbHelper dbHelper) {
    this.dbHelper = dbHelper;
  }

  public abstract String getTableName();
  public abstract Column[] getColumns();

  /**
   * Joins each column's definition with ", ", e.g. columns id "INTEGER" and name "TEXT" give "id
   * INTEGER, name TEXT"; with no columns it returns null.
   */
  private String buildColumnDefinitions() {
    Column[] columns = getColumns();
    if (columns.length < 1) {
      return null;
    }
    String result = "";
    for (int i = 0; i < columns.length - 1; i++) {
      result += columns[i].toSqlDefinition() + ", ";
    }
    result += columns[columns.length - 1].toSqlDefinition();
    return result;
  }

  protected SQLiteDatabase getDatabase() {
    return dbHelper.getWritableDatabase();
  }

  public void onCreate() {}

  public void createTable(SQLiteDatabase writableDatabase) {
    writableDatabase.execSQL(
        "CREATE TABLE " + getTableName() + " (" + buildColumnDefinitions() + ")");
  }

  public void dropTable(SQLiteDatabase writableDatabase) {
    writableDatabase.execSQL("DROP TABLE IF EXISTS " + getTableName());
  }

  /**
   * Needs at least one column; columns a and b with table t give "SELECT a, b FROM t".
   */
  public static String selectColumns(String tableName, Column[] columns) {
    StringBuilder result = new StringBuilder("SELECT ");
    for (int i = 0; i < columns.length - 1; i++) {
      result.append(columns[i].name).append(", ");
    }
    result.append(columns[columns.length - 1].name);
    result.append(" FROM ").append(tableName);
    return result.toString();
  }

  public static String selectWhere(String tableName, Column[] columns, Column where) {
    StringBuilder result = new StringBuilder(selectColumns(tableName, columns));
    // Adds a single placeholder, to be bound with the value to match.
    result.append(" WHERE ").append(where.name).append(" = ?");
    return result.toString();
  }
}
