package com.qihoo.jiagu.http.util;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Suffixes {
    public static String text(String s) {
        return s;
    }
}
