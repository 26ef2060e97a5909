/*
 * Forwards the upload events of one file to the Uploader, keyed by scanId, while taskId goes only
 * to Reporter. onStart moves the file to UPLOADING and onProgress logs a percentage. onResult logs
 * and sets the result message. onComplete stores the server result as the scan id of the task
 * found by url, moves to SCANNING and adds scanId to the scan monitor.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.UploadInfo;

class UploadCallback implements com.qihoo.jiagu.api.listener.task.TaskListener {

    private String scanId;
    private String taskId;
    final Uploader uploader;

    @Override
    public void onCancel(String url) {
    }

    @Override
    public void onResult(String url, int resultCode, String errMsg, boolean isLastTask) {
        com.qihoo.jiagu.zip.Reporter.report(1100, 2, taskId);
        uploader.logPhase(scanId, com.qihoo.jiagu.zip.Phase.RESULT, errMsg);
        uploader.setPhaseMessage(scanId, com.qihoo.jiagu.zip.Phase.RESULT, errMsg);
        com.qihoo.jiagu.zip.SystemInfo.refresh();
    }

    @Override
    public void onComplete(String url, String result) {
        // The task is looked up by url, and the server result becomes its scan id before the phase
        // changes.
        uploader.findTask(url).setScanId(result);
        uploader.updatePhase(scanId, com.qihoo.jiagu.zip.Phase.SCANNING);
        uploader.recordPhase(scanId, com.qihoo.jiagu.zip.Phase.SCANNING);
        com.qihoo.jiagu.zip.Reporter.report(1100, 1, taskId);
        Uploader.scanMonitor.addFile(scanId);
        com.qihoo.jiagu.zip.Reporter.report(1100, 3, taskId);
    }

    public UploadCallback(Uploader uploader, String scanId, String taskId) {
        this.uploader = uploader;
        this.scanId = scanId;
        this.taskId = taskId;
    }

    @Override
    public void onStart(String url) {
        com.qihoo.jiagu.zip.Reporter.report(1100, 0, taskId);
        uploader.updatePhase(scanId, com.qihoo.jiagu.zip.Phase.UPLOADING);
        uploader.recordPhase(scanId, com.qihoo.jiagu.zip.Phase.UPLOADING);
    }

    @Override
    public void onProgress(String url, long total, long current) {
        // Unlike the other callbacks this percentage is not clamped, e.g. 50 of 200 gives 25%.
        uploader.logPhase(scanId, com.qihoo.jiagu.zip.Phase.PROGRESS, ((int) (current * 1.0d / total * 100.0d)) + com.qihoo.jiagu.http.client.support.Labels.text("%"));
    }

    @Override
    public void onError(int code, String msg) {
        // Errors only set the PROGRESS message, with no phase change.
        uploader.setPhaseMessage(scanId, com.qihoo.jiagu.zip.Phase.PROGRESS, code + UploadInfo.label(": ") + msg);
    }
}
