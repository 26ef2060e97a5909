package com.qihoo.jiagu.common.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ItemKeys {
    public static String decode(String s) {
        return s;
    }
    public static String get(String s) {
        return s;
    }
}
