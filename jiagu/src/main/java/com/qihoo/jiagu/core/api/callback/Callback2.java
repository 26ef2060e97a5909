package com.qihoo.jiagu.core.api.callback;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Callback2 {
    public static String decodeString(String s) {
        return s;
    }
}
