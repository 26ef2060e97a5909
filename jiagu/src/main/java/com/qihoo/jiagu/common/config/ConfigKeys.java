package com.qihoo.jiagu.common.config;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ConfigKeys {
    public static String get(String s) {
        return s;
    }
}
