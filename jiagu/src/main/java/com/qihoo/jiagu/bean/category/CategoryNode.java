package com.qihoo.jiagu.bean.category;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class CategoryNode {
    public static String decryptText(String s) {
        return s;
    }
    public static String key(String s) {
        return s;
    }
    public static String separator(String s) {
        return s;
    }
}
