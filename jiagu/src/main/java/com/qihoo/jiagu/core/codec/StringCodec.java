package com.qihoo.jiagu.core.codec;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class StringCodec {
    public static String decodeString(String s) {
        return s;
    }
}
