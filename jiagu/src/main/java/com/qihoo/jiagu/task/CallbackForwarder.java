/*
 * Relays TaskListener events from lower layers to the owning ApkTask's notifier, reading the
 * notifier at each event so a replaced notifier receives later events.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.listener.task.TaskListener;

/**
 * 将回调转发给任务的监听器。
 */
class CallbackForwarder implements TaskListener {

    final ApkTask apkTask;

    CallbackForwarder(ApkTask task) {
        apkTask = task;
    }

    @Override
    public void onStatus(String s) {
        apkTask.notifier.onStatus(s);
    }

    @Override
    public void onProgress(String id, long done, long total) {
        apkTask.notifier.onProgress(id, done, total);
    }


    /**
     * The two-argument error form is dropped; only the four-argument form reaches the notifier.
     */
    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onError(String s, int i, String s1, boolean b) {
        // The final flag is always passed on as false, whatever value arrived.
        apkTask.notifier.onError(s, i, s1, false);
    }

    @Override
    public void onComplete(String s, String s1) {
        // Stores the completion value as the task's package key before notifying, so the notifier
        // and later readers of the task see the same key.
        apkTask.packageKey = s1;
        apkTask.notifier.onComplete(s, apkTask.packageKey);
    }

    @Override
    public void onCancel(String s) {
        apkTask.notifier.onCancel(s);
    }
}
