/*
 * Describes one table column as a name plus SQL definition text; toSqlDefinition joins them with a
 * space, e.g. "id INTEGER".
 */
package com.facebook.ads.internal.database;

public class Column {
  public final int type;
  public final String name;
  public final String definition;

  public Column(int type, String name, String definition) {
    this.type = type;
    this.name = name;
    this.definition = definition;
  }

  public String toSqlDefinition() {
    return name + " " + definition;
  }
}
