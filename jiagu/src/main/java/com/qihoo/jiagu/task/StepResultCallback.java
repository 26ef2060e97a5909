/*
 * Handles the HTTP result of an ApkTask step: code 0 logs message and detail and passes them to
 * notifyStep, while any other code or a transport failure goes to the task's keyProvider as an
 * error for the apk id.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.bean.StringKeys;
import com.qihoo.jiagu.theme.StringCipher;
import com.qihoo.jiagu.zip.Logger;

/**
 * 处理步骤执行结果的callback。
 */
class StepResultCallback extends HttpCallback<BaseResponse> {

    final ApkTask apkTask;

    StepResultCallback(ApkTask task, BaseResponse response) {
        super(response);
        apkTask = task;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.code == 0) {
            Logger.log(response.message + StringCipher.get("") + response.detail);
            apkTask.notifyStep(response.message + StringKeys.get("") + response.detail);
        } else {
            // Unlike the download-side callbacks, errors here carry the flag true; non-zero codes
            // pass response.data as the text.
            apkTask.keyProvider.onError(apkTask.apkId, response.code, response.data, true);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        apkTask.keyProvider.onError(apkTask.apkId, i, s, true);
    }
}
