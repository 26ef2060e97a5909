/*
 * Builds where pairs for QueryBuilder.where; new Property("fileSize").ge(100) gives {"fileSize >=
 * ?", 100}. The name goes into the SQL text unchanged, and only the value is bound.
 */
package com.qihoo.jiagu.dao;

/** A column, for building where clauses. */
public class Property {
    final String name;

    public Property(String name) {
        this.name = name;
    }

    public Object[] eq(Object value) {
        return new Object[]{name + " = ?", value};
    }

    public Object[] ge(Object value) {
        return new Object[]{name + " >= ?", value};
    }

    public Object[] lt(Object value) {
        return new Object[]{name + " < ?", value};
    }

    public static String decode(String s) {
        return s;
    }
}
