package com.qihoo.jiagu.zip;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Strings2 {
    public static String getString(String s) {
        return s;
    }
    public static String text(String s) {
        return s;
    }
}
