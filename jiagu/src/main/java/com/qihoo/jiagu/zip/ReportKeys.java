package com.qihoo.jiagu.zip;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ReportKeys {
    public static String decode(String s) {
        return s;
    }
}
