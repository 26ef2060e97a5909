package com.qihoo.jiagu.task;

/** The sliced upload of a task: progress to its listener; once all slices are stored, the upload key is the job's key. */
class EncryptListener implements com.qihoo.jiagu.bean.protect.encrypt.EncryptListener {
    final ApkTask apkTask;

    EncryptListener(ApkTask apkTask) {
        this.apkTask = apkTask;
    }

    @Override
    public void onProgress(long done, long total) {
        apkTask.notifier.onProgress(apkTask.apkId, done, total);
    }

    @Override
    public void onComplete(String key) {
        new CallbackForwarder(apkTask).onComplete(apkTask.apkId, key);
    }

    @Override
    public void onError(int code, String message) {
        apkTask.notifier.notifyError(apkTask.apkId, code, message, true);
    }
}
