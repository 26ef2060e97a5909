package com.qihoo.jiagu.task;

import com.qihoo.jiagu.http.core.ResultCallback;
import com.qihoo.jiagu.net.download.listener.DownloadListener;

import java.io.File;

class DelegatingFileListener implements DownloadListener {

    final ApkTask apkTask;

    @Override
    public void onProgress(String id, long position, long length, boolean hasMore) {
        apkTask.listener.onProgress(id, position, length, hasMore);
    }

    @Override
    public void onComplete(String id, File file) {
        apkTask.listener.onComplete(id, file);
    }

    @Override
    public void onResult(String id, ResultCallback<File> resultCallback) {
        apkTask.listener.onResult(id, resultCallback);
    }

    @Override
    public void onFinish(String id) {
        apkTask.listener.onFinish(id);
    }

    @Override
    public void onCancel(String id) {
        apkTask.listener.onCancel(id);
    }

    @Override
    public void onError(String id, int code, String msg, boolean fatal) {
        apkTask.listener.onError(id, code, msg, false);
    }

    DelegatingFileListener(ApkTask apkTask) {
        this.apkTask = apkTask;
    }
}
