package com.qihoo.jiagu.constant;

public final class ApiConstants {
    /** Set by the command-line start: no window, so status is not shown in the list. */
    public static boolean isVerified;
}
