/*
 * Tracks the events of one task keyed by taskId, sending status to ApkTaskManager while scanId
 * goes only to Reporter. onStart marks the task STARTED and onProgress sends a clamped percentage.
 * onResult records each result and resumes the task on the last one. onComplete marks the task
 * FINISHED, writes two log rows (an upload-finished, protection-starting message and the
 * protection flag description) and then starts the task on the scheduler. onError only records the
 * code and message.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.zip.DateUtil;

class ScanCallback implements com.qihoo.jiagu.api.listener.task.TaskListener {

    /**
     * The roles are the reverse of FileCallback: here taskId keys the manager and scheduler, and
     * scanId is only reported.
     */
    private String taskId;
    private String scanId;
    final ApkTaskManager manager;

    @Override
    public void onResult(String url, int resultCode, String errMsg, boolean isLastTask) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 2, scanId);
        this.manager.notifyStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.PROGRESS, resultCode + errMsg);
        this.manager.insertUploadRecord(this.taskId, com.qihoo.jiagu.zip.TaskStatus.PROGRESS, resultCode + errMsg);
        // The last result records MESSAGE and resumes the task; earlier ones only refresh
        // SystemInfo.
        if (isLastTask) {
            this.manager.notifyStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.MESSAGE, com.qihoo.jiagu.task.TaskPoller.label(""));
            this.manager.insertUploadRecord(this.taskId, com.qihoo.jiagu.zip.TaskStatus.MESSAGE, com.qihoo.jiagu.bean.extra.text.Messages.text(""));
            ApkTaskManager.scheduler.resumeTask(this.taskId);
        } else {
            com.qihoo.jiagu.zip.SystemInfo.refresh();
        }
    }

    /**
     * The arguments come as taskId then scanId, the reverse of FileCallback's constructor.
     */
    public ScanCallback(ApkTaskManager manager, String taskId, String scanId) {
        this.manager = manager;
        this.taskId = taskId;
        this.scanId = scanId;
    }

    @Override
    public void onComplete(String url, String result) {
        this.manager.logTaskStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.FINISHED);
        this.manager.setTaskStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.FINISHED);
        com.qihoo.jiagu.zip.Reporter.report(1004, 1, scanId);
        com.qihoo.jiagu.zip.Logger.info("");
        Integer integer;
        // The Integer 0 boxed here is reused for the first and last fields of both log rows.
        Log log = new Log(integer = Integer.valueOf(0), this.taskId, DateUtil.now(), "文件上传完成，开始加固", integer);
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(log);
        String sb = com.qihoo.jiagu.constant.ProtectionFlags.describe();
        Log log2 = new Log(integer, this.taskId, DateUtil.now(), sb, integer);
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(log2);
        com.qihoo.jiagu.zip.Logger.info(sb);
        // The scheduler starts only after the FINISHED status and both log rows are written;
        // report code 3 follows the start.
        ApkTaskManager.scheduler.start(this.taskId);
        com.qihoo.jiagu.zip.Reporter.report(1004, 3, scanId);
    }

    @Override
    public void onProgress(String url, long total, long current) {
        // Same clamp as FileCallback, e.g. 300 of 1200 gives 25.
        double percent = current * 1.0d / total * 100.0d;
        int progress = (int) percent;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.manager.notifyStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.MESSAGE, progress + com.qihoo.jiagu.task.TaskPoller.label("%"));
    }

    @Override
    public void onStart(String url) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 0, scanId);
        this.manager.logTaskStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.STARTED);
        this.manager.setTaskStatus(this.taskId, com.qihoo.jiagu.zip.TaskStatus.STARTED);
    }

    @Override
    public void onCancel(String url) {
    }

    @Override
    public void onError(int code, String msg) {
        this.manager.insertUploadRecord(this.taskId, com.qihoo.jiagu.zip.TaskStatus.MESSAGE, code + com.qihoo.jiagu.bean.extra.text.Messages.text("") + msg);
    }
}
