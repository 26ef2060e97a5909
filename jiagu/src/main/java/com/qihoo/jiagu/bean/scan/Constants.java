package com.qihoo.jiagu.bean.scan;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Constants {
    public static String getLabel(String s) {
        return s;
    }
    public static String label(String s) {
        return s;
    }
}
