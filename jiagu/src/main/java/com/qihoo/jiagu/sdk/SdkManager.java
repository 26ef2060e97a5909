package com.qihoo.jiagu.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Writes channel copies: the APK with a META-INF/channel entry holding key=value (signed again afterwards). */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> jobs = new ConcurrentHashMap<>();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void pack(String id, String apk, String out, String key, String name, String value, SdkCallback callback) {
        jobs.put(id, pool.submit(() -> {
            if (callback != null) {
                callback.onStart(id, name);
            }
            try (ZipFile in = new ZipFile(apk); ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
                for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    if (!entry.getName().startsWith("META-INF/") || entry.getName().equals("META-INF/MANIFEST.MF")) {
                        zip.putNextEntry(new ZipEntry(entry.getName()));
                        in.getInputStream(entry).transferTo(zip);
                    }
                }
                zip.putNextEntry(new ZipEntry("META-INF/channel"));
                zip.write((key + "=" + value).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.close();
                if (callback != null) {
                    callback.onFinish(id, out);
                }
            } catch (Exception ex) {
                new File(out).delete();
                if (callback != null) {
                    callback.onError(id, apk, String.valueOf(ex.getMessage()));
                }
            }
        }));
    }

    public void cancel(String id) {
        Future<?> job = jobs.get(id);
        if (job != null) {
            job.cancel(true);
        }
    }

    public void remove(String id) {
        cancel(id);
        jobs.remove(id);
    }
}
