package com.qihoo.jiagu.bean.base.util;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TextSource {
    public static String text(String s) {
        return s;
    }
}
