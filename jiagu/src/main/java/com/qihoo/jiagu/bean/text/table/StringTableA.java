package com.qihoo.jiagu.bean.text.table;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class StringTableA {
    public static String get(String s) {
        return s;
    }
}
