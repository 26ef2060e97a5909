package com.qihoo.jiagu.res.strings;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class StringPool {
    public static String decode(String s) {
        return s;
    }
}
