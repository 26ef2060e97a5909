package com.qihoo.jiagu.bean.common.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ResourceStrings {
    public static String text(String s) {
        return s;
    }
}
