package com.qihoo.jiagu.bean;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TextParts {
    public static String wrap(String s) {
        return s;
    }
}
