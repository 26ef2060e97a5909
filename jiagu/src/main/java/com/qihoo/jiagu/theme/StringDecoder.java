package com.qihoo.jiagu.theme;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class StringDecoder {
    public static String get(String s) {
        return s;
    }
}
