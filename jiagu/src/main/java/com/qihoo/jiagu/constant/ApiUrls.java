package com.qihoo.jiagu.constant;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ApiUrls {
    public static String resolve(String s) {
        return s;
    }
}
