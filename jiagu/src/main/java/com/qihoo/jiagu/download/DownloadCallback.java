/*
 * Relays one download task's listener events to an SdkInfoManager, keyed on the task id given at
 * construction. Failures and success both notify the manager and save a record, and progress only
 * notifies it. Failure paths also send a report code and call SystemInfo.collect.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.common.TextResource;
import com.qihoo.jiagu.http.callback.ResultCallback;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TextHelper;

import java.io.File;

/**
 * 针对下载任务
 *
 */
class DownloadCallback implements com.qihoo.jiagu.net.download.listener.DownloadListener {

    private String taskId;
    final SdkInfoManager manager;

    public DownloadCallback(SdkInfoManager manager, String taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }


    @Override
    public void onError(String s, ResultCallback<File> resultCallback) {
        Reporter.report(1007, 9);
        manager.notifyStatus(taskId, Stage.FAILED, "");
        manager.saveRecord(taskId, Stage.FAILED, "");
        SystemInfo.collect();
    }

    @Override
    public void onSuccess(String taskId, File file) {
        // Uses the id stored at construction rather than the taskId argument, so the notification
        // and the record go to the task this callback was built for.
        manager.notifyStatus(this.taskId, Stage.DOWNLOADED, file.getAbsolutePath());
        manager.saveRecord(this.taskId, Stage.DOWNLOADED, file.getAbsolutePath());
    }

    @Override
    public void onCancel(String taskId) {

    }

    @Override
    public void onStart(String s) {
        Reporter.report(1007, 8);
        manager.recordStatus(taskId, Stage.CANCELLED);
        manager.updateStatus(taskId, Stage.CANCELLED);
    }

    @Override
    public void onProgress(String s, long total, long current, boolean isDownloadSuccess) {
        // For example, current 250 of total 1000 gives 25.0, sent as 25 after the int cast. A zero
        // total gives infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        double percent = current * 1.0 / total * 100;
        manager.notifyStatus(taskId, Stage.PROGRESS, "" + (int) (percent) + TextHelper.decode(""));
    }

    @Override
    public void onFailure(String s, int errorCode, String errorMessage, boolean isCancel) {
        Reporter.report(1007, 10);
        manager.notifyStatus(taskId, Stage.FAILED, errorMessage);
        manager.saveRecord(taskId, Stage.FAILED,  errorCode + TextResource.decode("") + errorMessage);
        SystemInfo.collect();
    }
}
