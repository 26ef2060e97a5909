package com.qihoo.jiagu.bean.base;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class BeanKeys {
    public static String decode(String s) {
        return s;
    }
}
