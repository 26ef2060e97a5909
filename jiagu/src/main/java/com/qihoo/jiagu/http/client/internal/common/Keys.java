package com.qihoo.jiagu.http.client.internal.common;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Keys {
    public static String text(String s) {
        return s;
    }
}
