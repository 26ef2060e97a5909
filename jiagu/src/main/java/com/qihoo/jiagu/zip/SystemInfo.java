package com.qihoo.jiagu.zip;

import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;

/** Facts about the machine, and small text helpers. */
public final class SystemInfo {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Rows without an id are left out of look-ups. */
    public static boolean isExcluded(String id) {
        return isBlank(id);
    }

    /** An icon from the jar's /images; a blank one when the image is not shipped. */
    public static Image loadIcon(String name) {
        Image image = ResourceUtils.loadImage(name);
        return image != null ? image : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }

    public static Image loadImage(String name) {
        return loadIcon(name);
    }

    /** The file of an image shipped under /images, for APIs that take a path. */
    public static String resolvePath(String name) {
        java.net.URL url = SystemInfo.class.getResource("/images/" + name);
        return url == null ? name : url.getPath();
    }

    /** A button's images (normal first); one image serves every state here. */
    public static Image[] loadIcons(String name) {
        return new Image[]{loadIcon(name)};
    }

    public static String getDeviceId() {
        return HashUtil.hash((getModel() + getOsVersion() + System.getProperty("user.name")).getBytes());
    }

    public static String formatSize(long bytes) {
        return bytes < 1048576 ? String.format("%.1f KB", bytes / 1024.0) : String.format("%.1f MB", bytes / 1048576.0);
    }

    /** Repaints the open windows so that lists show the states just saved. */
    public static void refresh() {
        for (Window w : Window.getWindows()) {
            w.repaint();
        }
    }

    /** Frees what a finished transfer left behind. */
    public static void collect() {
        System.gc();
    }

    /** The command-line start gives up. */
    public static void exit() {
        System.exit(1);
    }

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
