package com.qihoo.jiagu.dao;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TableStatements {
    public static String ALLATORIxDEMO(String s) {
        return s;
    }
    public static String decode(String s) {
        return s;
    }
}
