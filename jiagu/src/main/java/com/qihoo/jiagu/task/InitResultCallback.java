/*
 * Handles the HTTP result of a DownloadTask step: code 0 logs the message and passes it to
 * notifyStep, and any other code or a request failure is reported through the task's fileListener
 * with the task id and the flag false.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.zip.Logger;

/**
 * 下载任务步骤结果的回调。
 */
class InitResultCallback extends HttpCallback<BaseResponse> {
    final DownloadTask downloadTask;

    InitResultCallback(DownloadTask task, BaseResponse response) {
        super(response);
        downloadTask = task;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Unlike DownloadResultCallback, success reports only the message, without the detail
        // field.
        if (response.code == 0) {
            Logger.log(response.message);
            downloadTask.notifyStep(response.message);
        } else {
            downloadTask.fileListener.onError(downloadTask.taskId, response.code, response.data, false);
        }
    }

    @Override
    public void onFailure(int errorCode, String originMessage) {
        downloadTask.fileListener.onError(downloadTask.taskId, errorCode, originMessage, false);
    }
}
