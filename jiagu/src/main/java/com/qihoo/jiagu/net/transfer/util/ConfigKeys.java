package com.qihoo.jiagu.net.transfer.util;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ConfigKeys {
    public static String lookup(String s) {
        return s;
    }
}
