package com.qihoo.jiagu.bean.res.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class KeyStrings {
    public static String get(String s) {
        return s;
    }
}
