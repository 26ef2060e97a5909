package com.qihoo.jiagu.zip;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/** Images shipped in the jar under /images (also met as SystemInfo.loadIcon/DeviceInfo.loadImage). */
public final class ResourceUtils {
    public static Image loadImage(String name) {
        URL url = ResourceUtils.class.getResource("/images/" + name);
        return url == null ? null : new ImageIcon(url).getImage();
    }
}
