package com.qihoo.jiagu.http.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class HttpStrings {
    public static String decode(String s) {
        return s;
    }
}
