package com.qihoo.jiagu.zip;

public final class StatusUtil {
    public static boolean isRunning(int code) {
        return code > TaskStatus.PENDING.getCode() && code < TaskStatus.FINISHED.getCode();
    }

    public static boolean isFinished(int code) {
        return code >= TaskStatus.FINISHED.getCode();
    }
}
