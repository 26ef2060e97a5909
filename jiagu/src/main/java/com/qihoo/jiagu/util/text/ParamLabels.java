package com.qihoo.jiagu.util.text;

/** String-table decoder: the texts are written in place, so it hands back its argument. */
public final class ParamLabels {
    public static String label(String s) {
        return s;
    }
}
