package com.qihoo.jiagu.http.client.support;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Labels {
    public static String text(String s) {
        return s;
    }
}
