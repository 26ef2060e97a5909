package com.qihoo.jiagu.core.config.keys;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ConfigKeys {
    public static String decode(String s) {
        return s;
    }
}
