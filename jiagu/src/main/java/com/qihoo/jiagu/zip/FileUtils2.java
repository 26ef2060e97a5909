package com.qihoo.jiagu.zip;

import java.awt.Desktop;
import java.io.File;

/** Opens files and folders with the desktop's own program (also met as FileHelper/FileOpener). */
public final class FileUtils2 {
    public static boolean openFile(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            Desktop.getDesktop().open(file);
            return true;
        } catch (Exception e) {
            Logger.error(String.valueOf(e.getMessage()));
            return false;
        }
    }

    public static boolean copyFileTo(String src, String dst) {
        try {
            java.nio.file.Files.copy(new File(src).toPath(), new File(dst).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return !file.exists() || file.delete();
    }

    public static boolean openDirectory(String path) {
        return openFile(path);
    }
}
