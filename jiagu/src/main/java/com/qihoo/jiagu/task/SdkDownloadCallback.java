/*
 * Receives the answer that fetchInfo requests for an SdkDownloadTask. A nonzero code or a
 * transport error reaches the task's listener as a failed result. A zero code stores the returned
 * key in the task's tempPath and announces it with onKeyReady, or reports a failure if the key is
 * empty.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.base.BeanKeys;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;

import org.apache.http.util.TextUtils;

class SdkDownloadCallback extends HttpCallback<UploadCheckResponse> {

    final SdkDownloadTask sdkDownloadTask;

    @Override
    public void onSuccess(UploadCheckResponse result) {
        if (result.code != 0) {
            sdkDownloadTask.workers.onResult(sdkDownloadTask.taskId, result.code, result.message, false);
            return;
        }
        // tempPath is overwritten even when the key is empty; startRequest and checkAndDownload
        // later use this value.
        sdkDownloadTask.tempPath = result.key;
        if (!TextUtils.isEmpty(sdkDownloadTask.tempPath)) {
            sdkDownloadTask.workers.onKeyReady(sdkDownloadTask.taskId, sdkDownloadTask.tempPath);
        } else {
            sdkDownloadTask.workers.onResult(sdkDownloadTask.taskId, result.code, BeanKeys.decode("没有拿到任务号"), false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        sdkDownloadTask.workers.onResult(sdkDownloadTask.taskId, code, msg, false);
    }

    SdkDownloadCallback(SdkDownloadTask sdkDownloadTask, UploadCheckResponse result) {
        super(result);
        this.sdkDownloadTask = sdkDownloadTask;
    }
}
