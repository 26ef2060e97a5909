package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;

/** The upload key of an SDK file: its slices go up under it. */
class SdkUploadCallback extends HttpCallback<UploadCheckResponse> {

    final SdkDownloadTask sdkTask;

    SdkUploadCallback(SdkDownloadTask sdkTask, UploadCheckResponse result) {
        super(result);
        this.sdkTask = sdkTask;
    }

    @Override
    public void onSuccess(UploadCheckResponse result) {
        if (result.code != 0) {
            sdkTask.workers.onResult(sdkTask.taskId, result.code, result.message, false);
            return;
        }
        sdkTask.startDownload(result.key);
    }

    @Override
    public void onError(int code, String msg) {
        sdkTask.workers.onResult(sdkTask.taskId, code, msg, false);
    }
}
