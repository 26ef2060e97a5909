/*
 * Starts a sliced upload on its own thread and returns the task so the caller can cancel it.
 */
package com.qihoo.jiagu.bean.protect.encrypt;

import java.io.File;

public final class KeyStrings {
    /** Starts the sliced upload of file under key. */
    public static EncryptTask create(File file, String key, EncryptListener listener, EncryptConfig config, EncryptOptions options) {
        // Must run before start, because each slice's temp file is created inside workDir.
        new File(config.workDir).mkdirs();
        EncryptTask task = new EncryptTask(file, key, listener, config, options);
        task.start();
        return task;
    }
}
