package com.qihoo.jiagu.common;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TextResource {
    public static String decode(String s) {
        return s;
    }
}
