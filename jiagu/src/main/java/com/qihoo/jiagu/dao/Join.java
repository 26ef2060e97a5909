package com.qihoo.jiagu.dao;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Join {
    public static String get(String s) {
        return s;
    }
}
