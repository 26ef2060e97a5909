package com.qihoo.jiagu.zip;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ScanMessages {
    public static String text(String s) {
        return s;
    }
}
