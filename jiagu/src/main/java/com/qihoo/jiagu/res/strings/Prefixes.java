package com.qihoo.jiagu.res.strings;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Prefixes {
    public static String text(String s) {
        return s;
    }
}
