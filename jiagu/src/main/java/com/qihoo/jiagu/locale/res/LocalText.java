package com.qihoo.jiagu.locale.res;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class LocalText {
    public static String text(String s) {
        return s;
    }
}
