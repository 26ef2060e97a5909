package com.qihoo.jiagu.bean.extra.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Messages {
    public static String text(String s) {
        return s;
    }
}
