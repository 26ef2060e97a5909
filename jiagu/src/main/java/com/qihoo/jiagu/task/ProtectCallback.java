/*
 * Receives the upload-check reply for an ApkTask. A zero code passes the returned key to loadBean
 * to start the encrypt task; a non-zero code or a request error goes to the task's notifier with
 * the final flag set.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;

class ProtectCallback extends HttpCallback<UploadCheckResponse> {
    final ApkTask apkTask;

    @Override
    public void onResult(UploadCheckResponse result) {
        if (result.code == 0) {
            apkTask.loadBean(result.key);
        } else {
            apkTask.notifier.notifyError(apkTask.apkId, result.code, result.message, true);
        }
    }

    @Override
    public void onError(int code, String message) {
        apkTask.notifier.notifyError(apkTask.apkId, code, message, true);
    }

    ProtectCallback(ApkTask apkTask, UploadCheckResponse result) {
        super(result);
        this.apkTask = apkTask;
    }
}
