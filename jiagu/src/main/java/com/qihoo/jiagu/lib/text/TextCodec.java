package com.qihoo.jiagu.lib.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TextCodec {
    public static String decodeString(String s) {
        return s;
    }
}
