package com.qihoo.jiagu.task;

public class Schemes {
    public static String decode(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String wrap(String s) {
        return s;
    }
}
