package com.qihoo.jiagu;

public class BuildConfig {
    public static final boolean debugMode = false;

    public static boolean testMode = false;
    public static final boolean verbose;
    public static final boolean strict = false;
    public static final boolean demo = false;

    // set at class init, so it is not inlined as a compile-time constant
    static {
        verbose = false;
    }
}
