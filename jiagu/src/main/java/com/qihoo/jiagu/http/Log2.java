/*
 * Prints messages to standard output, gated by a static flag that starts enabled.
 */
package com.qihoo.jiagu.http;

public class Log2 {
    private static boolean enabled = true;

    public Log2() {
    }

    public static void log(String message) {
        if(enabled) {
            System.out.println(message);
        }

    }
}
