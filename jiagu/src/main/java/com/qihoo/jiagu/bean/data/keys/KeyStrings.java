package com.qihoo.jiagu.bean.data.keys;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class KeyStrings {
    public static String decode(String s) {
        return s;
    }
}
