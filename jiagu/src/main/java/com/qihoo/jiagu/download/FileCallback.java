/*
 * Turns the transfer events of one task, keyed by scanId, into status changes on the shared
 * ApkTaskManager, upload records and calls to the static scheduler. onStart marks the task
 * UPLOAD_STARTED, onProgress sends a clamped percentage and onFileSaved records the saved file's
 * absolute path. onResult records each result and finishes the task on the last one. onComplete
 * takes exactly one of three exclusive branches: channel flag 1 records the sub-APK count and
 * cancels the task, sign readiness requeues it, and any other case records a failure with the
 * config summary.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;

import java.io.File;

class FileCallback implements com.qihoo.jiagu.net.download.listener.DownloadListener {

    /**
     * scanId keys every manager and scheduler call, while taskId is only passed to Reporter.
     */
    private String scanId;
    private String taskId;
    final ApkTaskManager manager;

    @Override
    public void onCancel(String url) {
    }

    @Override
    public void onComplete(String url, com.qihoo.jiagu.http.callback.ResultCallback<File> fileResultCallback) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 9, taskId);
        this.manager.logTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.PREPARING);
        this.manager.setTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.PREPARING);
        // Each early branch returns, so a completion ends in exactly one outcome: cancel, requeue
        // or failure.
        if (AppConfig.getChannelFlags() == 1) {
            this.manager.insertUploadRecord(this.scanId, com.qihoo.jiagu.zip.TaskStatus.COUNT, com.qihoo.jiagu.res.strings.Prefixes.text("") + AppConfig.getSubApks().size() + com.qihoo.jiagu.http.util.Suffixes.text(""));
            this.manager.notifyStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.COUNT, com.qihoo.jiagu.res.strings.Prefixes.text("") + AppConfig.getSubApks().size() + com.qihoo.jiagu.http.util.Suffixes.text(""));
            // The count is written to the upload record and the notification before the task is
            // cancelled on the scheduler shared by all ApkTaskManager callbacks.
            ApkTaskManager.scheduler.cancelTask(this.scanId);
            return;
        }
        if (this.manager.isSignReady(this.scanId)) {
            this.manager.logTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.RESTORED);
            this.manager.setTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.RESTORED);
            // scanId is passed as both arguments of queueTask.
            ApkTaskManager.scheduler.queueTask(this.scanId, this.scanId);
            return;
        }
        this.manager.logTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.FAILED);
        // The failure path stores the summary, refreshes SystemInfo and only then calls
        // checkAndNotify, so the check runs after the record exists.
        this.manager.insertUploadRecord(this.scanId, com.qihoo.jiagu.zip.TaskStatus.FAILED, AppConfig.getSummary());
        com.qihoo.jiagu.zip.SystemInfo.refresh();
        this.manager.checkAndNotify();
    }

    public FileCallback(ApkTaskManager manager, String scanId, String taskId) {
        this.manager = manager;
        this.scanId = scanId;
        this.taskId = taskId;
    }

    @Override
    public void onResult(String url, int resultCode, String errMsg, boolean isLastTask) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 10, taskId);
        this.manager.notifyStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOADING, errMsg);
        this.manager.insertUploadRecord(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOADING, resultCode + com.qihoo.jiagu.http.util.Suffixes.text(" ") + errMsg);
        // Only the last result finishes the task on the scheduler; earlier results only refresh
        // SystemInfo.
        if (isLastTask) {
            this.manager.notifyStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOADED, com.qihoo.jiagu.res.strings.Prefixes.text(""));
            this.manager.insertUploadRecord(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOADED, com.qihoo.jiagu.http.util.Suffixes.text(""));
            ApkTaskManager.scheduler.finishTask(this.scanId);
            return;
        }
        com.qihoo.jiagu.zip.SystemInfo.refresh();
    }

    @Override
    public void onStart(String url) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 8, taskId);
        this.manager.logTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOAD_STARTED);
        this.manager.setTaskStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOAD_STARTED);
    }

    @Override
    public void onFileSaved(String url, File file) {
        this.manager.notifyStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.FILE_SAVED, file.getAbsolutePath());
        this.manager.insertUploadRecord(this.scanId, com.qihoo.jiagu.zip.TaskStatus.FILE_SAVED, file.getAbsolutePath());
    }

    @Override
    public void onProgress(String url, long total, long current, boolean isLastTask) {
        // Computed in double before truncation, e.g. current 512 of total 2048 gives 25.0 and then
        // 25. With total 0, a positive current gives infinity, which casts to Integer.MAX_VALUE
        // and clamps to 100, while 0 of 0 gives NaN, which casts to 0.
        double percent = current * 1.0d / total * 100.0d;
        int progress = (int) percent;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        // Progress is only sent as a notification; no upload record is written for it.
        this.manager.notifyStatus(this.scanId, com.qihoo.jiagu.zip.TaskStatus.UPLOADED, progress + com.qihoo.jiagu.res.strings.Prefixes.text("%"));
    }

}
