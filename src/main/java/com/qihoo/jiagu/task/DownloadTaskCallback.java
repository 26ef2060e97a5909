package com.qihoo.jiagu.task;

import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.response.ApiResponse;

class DownloadTaskCallback extends HttpCallback<ApiResponse> {

    final DownloadTask downloadTask;

    @Override
    public void onSuccess(ApiResponse result) {
        if (result.code != 0) {
            downloadTask.listener.onResult(downloadTask.taskId, result.code, result.message, false);
            return;
        }
        downloadTask.startDownload(result.key);
    }

    @Override
    public void onError(int code, String msg) {
        downloadTask.listener.onResult(downloadTask.taskId, code, msg, false);
    }

    DownloadTaskCallback(DownloadTask downloadTask, ApiResponse result) {
        super(result);
        this.downloadTask = downloadTask;
    }
}
