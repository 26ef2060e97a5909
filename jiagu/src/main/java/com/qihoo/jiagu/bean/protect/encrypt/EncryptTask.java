/*
 * Reads the file slice by slice on a daemon thread. Each slice is written to a temp file in the
 * work folder and posted with its index and the total count. The task stops at the first answer
 * whose code is not 0. Progress is reported after each accepted slice, and onComplete fires only
 * if every slice went through without cancel.
 */
package com.qihoo.jiagu.bean.protect.encrypt;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.zip.RequestFactory;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.json.JSONObject;

/** Uploads a file in slices under an upload key (POST /web/upload/slice), in the background. */
public class EncryptTask extends Thread {
    final File file;
    final String key;
    final EncryptListener listener;
    final EncryptConfig config;
    final EncryptOptions options;
    /**
     * volatile so that a cancel() from another thread is seen by the loop before the next slice
     * starts.
     */
    private volatile boolean cancelled;

    EncryptTask(File file, String key, EncryptListener listener, EncryptConfig config, EncryptOptions options) {
        this.file = file;
        this.key = key;
        this.listener = listener;
        this.config = config;
        this.options = options;
        // A daemon thread does not keep the JVM alive while an upload is still running.
        setDaemon(true);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        long total = file.length();
        // Ceiling division with a floor of 1. A 10 MiB file with 4 MiB slices gives (10+4-1)/4 =
        // 3, and an empty file still gives one slice.
        int count = (int) Math.max(1, (total + options.sliceSize - 1) / options.sliceSize);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            for (int i = 0; i < count && !cancelled; i++) {
                // Only the last slice can be short. Slice index 2 of the 10 MiB file reads 10-8 =
                // 2 MiB, and an empty file reads a 0-byte buffer.
                byte[] buf = new byte[(int) Math.min(options.sliceSize, total - (long) i * options.sliceSize)];
                in.readFully(buf);
                File slice = File.createTempFile("slice", ".part", new File(config.workDir));
                Files.write(slice.toPath(), buf);
                HttpRequest request = RequestFactory.createRequest();
                request.add("key", key);
                request.add("index", String.valueOf(i));
                request.add("total", String.valueOf(count));
                request.add("file", slice);
                JSONObject answer = new JSONObject(ApiConfig.createRequester().execute(HttpMethod.POST, "/web/upload/slice", request).getBody());
                slice.delete();
                // A missing or non-zero code ends the task with onError, and no further slices are
                // sent.
                if (answer.optInt("code", -1) != 0) {
                    listener.onError(answer.optInt("code", -1), answer.optString("message"));
                    return;
                }
                // Capped at total. After the third 4 MiB slice of a 10 MiB file, 12 MiB becomes 10
                // MiB.
                listener.onProgress(Math.min(total, (long) (i + 1) * options.sliceSize), total);
            }
            // A cancelled run ends with no callback at all.
            if (!cancelled) {
                listener.onComplete(key);
            }
        } catch (Exception e) {
            // Any exception is reported with code -1, and a null message becomes the text "null".
            listener.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
