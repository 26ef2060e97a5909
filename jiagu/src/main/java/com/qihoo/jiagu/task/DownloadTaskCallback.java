/*
 * Receives the upload-check answer for a DownloadTask. A nonzero code or a transport error reaches
 * the task's listener as a failed result; a zero code hands the returned key to startDownload.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;

class DownloadTaskCallback extends HttpCallback<UploadCheckResponse> {

    final DownloadTask downloadTask;

    @Override
    public void onSuccess(UploadCheckResponse result) {
        if (result.code != 0) {
            downloadTask.listener.onResult(downloadTask.taskId, result.code, result.message, false);
            return;
        }
        // The key is passed on without an emptiness check.
        downloadTask.startDownload(result.key);
    }

    @Override
    public void onError(int code, String msg) {
        downloadTask.listener.onResult(downloadTask.taskId, code, msg, false);
    }

    DownloadTaskCallback(DownloadTask downloadTask, UploadCheckResponse result) {
        super(result);
        this.downloadTask = downloadTask;
    }
}
