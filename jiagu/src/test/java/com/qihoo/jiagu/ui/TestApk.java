package com.qihoo.jiagu.ui;

import java.io.*;
import java.nio.*;
import java.util.*;
import java.util.zip.*;

/** Builds a small APK for the tests. */
public class TestApk {
    /** A minimal unsigned APK: a binary AndroidManifest.xml (package, versionName, label) and an empty classes.dex. */
    public static File build(File out, String pkg, String version, String label) throws IOException {
        String[] s = {"manifest", "package", "versionName", "application", "label", pkg, version, label};
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        int[] offsets = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            offsets[i] = pool.size();
            ByteBuffer b = ByteBuffer.allocate(4 + 2 * s[i].length()).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) s[i].length());
            for (char c : s[i].toCharArray()) b.putChar(c);
            b.putShort((short) 0);
            pool.write(b.array());
        }
        while (pool.size() % 4 != 0) pool.write(0);
        int poolSize = 28 + 4 * s.length + pool.size();
        int[][] tags = {{0, 1, 5, 2, 6}, {3, 4, 7}};
        int total = 8 + poolSize + (16 + 20 + 40) + (16 + 20 + 20) + 2 * 24;
        ByteBuffer b = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 3).putShort((short) 8).putInt(total);
        b.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(s.length).putInt(0).putInt(0).putInt(28 + 4 * s.length).putInt(0);
        for (int o : offsets) b.putInt(o);
        b.put(pool.toByteArray());
        for (int[] t : tags) {
            int attrs = (t.length - 1) / 2;
            b.putShort((short) 0x102).putShort((short) 16).putInt(36 + 20 * attrs).putInt(1).putInt(-1);
            b.putInt(-1).putInt(t[0]).putShort((short) 20).putShort((short) 20).putShort((short) attrs).putShort((short) 0).putShort((short) 0).putShort((short) 0);
            for (int a = 1; a < t.length; a += 2) {
                b.putInt(-1).putInt(t[a]).putInt(t[a + 1]).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(t[a + 1]);
            }
        }
        for (int i = tags.length - 1; i >= 0; i--) {
            b.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(tags[i][0]);
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(b.array());
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{'d', 'e', 'x', '\n', '0', '3', '5', 0});
        }
        return out;
    }
}
