// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** A query on one entity table; conditions are joined with AND, values are bound parameters. */
public class Selector {
    public final Class<?> entityType;
    public final StringBuilder where = new StringBuilder();
    public final List<String> args = new ArrayList<String>();

    private Selector(Class<?> entityType) { this.entityType = entityType; }

    public static Selector from(Class<?> entityType) { return new Selector(entityType); }

    public Selector where(String column, String op, Object value) {
        where.append(where.length() == 0 ? "" : " AND ").append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(String.valueOf(value));
        return this;
    }

    public Selector and(String column, String op, Object value) { return where(column, op, value); }
}
