/*
 * Forwards download events to the owning ApkTask's keyProvider; every event except onError passes
 * its arguments through unchanged.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.http.callback.ResultCallback;
import com.qihoo.jiagu.net.download.listener.DownloadListener;

import java.io.File;

class DelegatingFileListener implements DownloadListener {

    final ApkTask apkTask;

    @Override
    public void onProgress(String id, long position, long length, boolean hasMore) {
        apkTask.keyProvider.onProgress(id, position, length, hasMore);
    }

    @Override
    public void onComplete(String id, File file) {
        apkTask.keyProvider.onComplete(id, file);
    }

    @Override
    public void onResult(String id, ResultCallback<File> resultCallback) {
        apkTask.keyProvider.onResult(id, resultCallback);
    }

    @Override
    public void onFinish(String id) {
        apkTask.keyProvider.onFinish(id);
    }

    @Override
    public void onCancel(String id) {
        apkTask.keyProvider.onCancel(id);
    }

    @Override
    public void onError(String id, int code, String msg, boolean fatal) {
        // The incoming fatal flag is not forwarded: keyProvider receives false here whatever the
        // caller passed.
        apkTask.keyProvider.onError(id, code, msg, false);
    }

    /**
     * keyProvider is read on each event rather than at construction, so it may be assigned on the
     * task after this listener is built.
     */
    DelegatingFileListener(ApkTask apkTask) {
        this.apkTask = apkTask;
    }
}
