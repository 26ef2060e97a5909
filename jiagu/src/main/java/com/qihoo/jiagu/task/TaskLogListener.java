/*
 * Relays the events of a DownloadTask's encrypt job. Progress and errors go to the task's
 * listener. Completion triggers fetchInfo to continue the flow, and a Tag result is reported with
 * its code and message. onComplete, onSuccess and onError also write a log line.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.scan.ScanKeys;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptListener;
import com.qihoo.jiagu.bean.model.Tag;
import com.qihoo.jiagu.db.MulApk;
import com.qihoo.jiagu.zip.Logger;

class TaskLogListener implements EncryptListener {

    final DownloadTask downloadTask;

    public void onRetry(int code, int apkId) {
    }

    @Override
    public void onComplete(String msg) {
        Logger.log(new StringBuilder().insert(0, MulApk.decode("H5 上传完成：")).append(msg).toString());
        downloadTask.fetchInfo();
    }

    @Override
    public void onProgress(long current, long total) {
        downloadTask.listener.onProgress(downloadTask.taskId, current, total);
    }

    public void onSuccess(Tag output) {
        Logger.log(new StringBuilder().insert(0, ScanKeys.decode("H5 上传结果：")).append(output.toString()).toString());
        // The last argument is false, as in every onResult call in these callbacks.
        downloadTask.listener.onResult(downloadTask.taskId, output.getCode(), output.getMessage(), false);
    }

    @Override
    public void onError(int code, String msg) {
        Logger.log(new StringBuilder().insert(0, MulApk.decode("H5 上传出错：")).append(code).append(ScanKeys.decode(": ")).append(msg).toString());
        downloadTask.listener.onError(code, msg);
    }

    TaskLogListener(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }
}
