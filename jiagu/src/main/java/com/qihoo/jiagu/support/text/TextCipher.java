package com.qihoo.jiagu.support.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class TextCipher {
    public static String decrypt(String s) {
        return s;
    }
}
