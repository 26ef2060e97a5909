/*
 * Handles the HTTP result of an SdkDownloadTask step. A zero code logs message and detail and
 * reports them to the task through notifyStep. A non-zero code or a transport failure goes to the
 * task's downloader as an error for that task id, with the flag false.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.bean.text.table.StringTableA;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ZipFileEntry;

/**
 * 任务步骤执行结果的callback。
 */
class DownloadResultCallback extends HttpCallback<BaseResponse> {

    final SdkDownloadTask sdkTask;

    DownloadResultCallback(SdkDownloadTask task, BaseResponse response) {
        super(response);
        sdkTask = task;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Only code 0 counts as success; any other code forwards response.data, not the message,
        // as the error text.
        if (response.code == 0) {
            Logger.log(response.message + StringTableA.get("?") + response.detail);
            sdkTask.notifyStep(response.message + ZipFileEntry.get("?") + response.detail);
        } else {
            sdkTask.downloader.onError(sdkTask.taskId, response.code, response.data, false);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        sdkTask.downloader.onError(sdkTask.taskId, i, s, false);
    }
}
