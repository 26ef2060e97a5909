package com.qihoo.jiagu.zip;

/** Facts about the machine, and small text helpers. */
public final class SystemInfo {
    public static String getModel() {
        return System.getProperty("os.arch");
    }

    public static String getOsVersion() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version");
    }

    public static String getBrand() {
        return System.getProperty("java.vendor");
    }
}
