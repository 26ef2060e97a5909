package com.qihoo.jiagu.zip;

import java.io.File;

import net.dongliu.apk.parser.ApkFile;

/** Whether a file is an APK whose manifest can be read. */
public final class ApkFileChecker {
    public static boolean isValidApk(String path) {
        return path != null && path.toLowerCase().endsWith(".apk") && isValid(path);
    }

    public static boolean isValid(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try (ApkFile apk = new ApkFile(file)) {
            return apk.getApkMeta().getPackageName() != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String message(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
