package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.http.Log2;

/** The client log (also met as LogUtils/AppLogger): one line per call on standard output. */
public class Logger extends Log2 {
    public static void info(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void error(String message) {
        log(message);
    }
}
