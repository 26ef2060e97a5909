package com.qihoo.jiagu.task;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class Decoder {
    public static String decode(String s) {
        return s;
    }
}
