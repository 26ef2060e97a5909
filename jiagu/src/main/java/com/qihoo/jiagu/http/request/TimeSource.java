/*
 * Supplies the current wall-clock time in milliseconds since the epoch.
 */
package com.qihoo.jiagu.http.request;

public final class TimeSource {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
