package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.protect.encrypt.EncryptListener;
import com.qihoo.jiagu.zip.Logger;

/** The sliced upload of an SDK file: progress goes to the list, the finished upload asks for its job key. */
class SdkDownloadCallbackAdapter implements EncryptListener {

    final SdkDownloadTask sdkTask;

    SdkDownloadCallbackAdapter(SdkDownloadTask sdkTask) {
        this.sdkTask = sdkTask;
    }

    @Override
    public void onProgress(long done, long total) {
        sdkTask.workers.onProgress(sdkTask.taskId, total, done);
    }

    @Override
    public void onComplete(String key) {
        Logger.log("SDK 上传完成：" + key);
        sdkTask.fetchInfo();
    }

    @Override
    public void onError(int code, String msg) {
        sdkTask.workers.onResult(sdkTask.taskId, code, msg, false);
    }
}
