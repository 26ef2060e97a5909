package com.qihoo.jiagu.common.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
