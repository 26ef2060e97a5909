package com.qihoo.jiagu.bean.model;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class BeanKeys {
    public static String decodeString(String s) {
        return s;
    }
}
