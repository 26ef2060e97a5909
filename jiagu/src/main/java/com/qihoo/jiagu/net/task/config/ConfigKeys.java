package com.qihoo.jiagu.net.task.config;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ConfigKeys {
    public static String prefix(String s) {
        return s;
    }
}
