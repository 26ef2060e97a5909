package com.qihoo.jiagu.bean;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Messages {
    public static String decode(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
