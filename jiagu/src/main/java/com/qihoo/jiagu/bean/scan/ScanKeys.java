package com.qihoo.jiagu.bean.scan;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ScanKeys {
    public static String decode(String s) {
        return s;
    }
}
