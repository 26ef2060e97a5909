package com.qihoo.jiagu.ui.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ErrorMessages {
    public static String message(String s) {
        return s;
    }
}
