package com.qihoo.jiagu.bean.protect.common;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ProtectStrings {
    public static String decode(String s) {
        return s;
    }
}
