/*
 * Handles the HTTP callback of one task's status request. Start and cancel both log and set the
 * task status. A successful response turns the error, warning, skipped and note counts into one
 * summary line, which is stored as a Log row and logged only when at least one count is positive.
 * It then marks the task FINISHED with the response's own message, reports, and hands the task id
 * to the manager's static scheduler. An error marks the task ERROR with the server message,
 * reports the code and refreshes.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.constant.Options;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ModuleLoader;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.ScanMessages;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskStatus;

class ApkScanTask extends HttpCallback<TaskStatusResponse> {

    private String taskId;

    private String logTag;

    final ApkTaskManager manager;

    public ApkScanTask(ApkTaskManager manager, String id, String tags){
        super(new TaskStatusResponse());
        this.manager = manager;
        this.taskId = id;
        this.logTag = tags;
    }

    @Override
    public void onStart() {
        super.onStart();
        manager.logTaskStatus(taskId, TaskStatus.STARTED);
        manager.setTaskStatus(taskId, TaskStatus.STARTED);
    }

    @Override
    public void onSuccess(TaskStatusResponse response) {

        String message = ScanMessages.text("检测结果：");

        // read result
        boolean isFirstError = false;
        boolean isFirstWarn = false;
        boolean isFirstSkip = false;
        boolean isFirstNote = false;
        // Each positive count appends a separator and that option's description in a fixed order,
        // so errors 2 and notes 1 add the error part and then the note part; the four flags only
        // gate the save below.
        int errorCount = response.stats.errors;
        if (errorCount > 0) {
            isFirstError = true;
            message += ModuleLoader.text(" ") +
                    Options.ERROR_OPT.describe();
        }
        int warnCount = response.stats.warnings;
        if (warnCount > 0) {
            isFirstWarn = true;
            message += ScanMessages.text(" ") +
                    Options.WARN_OPT.describe();
        }
        int skipCount = response.stats.skipped;
        if (skipCount > 0) {
            isFirstSkip = true;
            message += ModuleLoader.text(" ") +
                    Options.SKIP_OPT.describe();
        }
        int noteCount = response.stats.notes;
        if (noteCount > 0) {
            isFirstNote = true;
            message += ScanMessages.text(" ") +
                    Options.NOTE_OPT.describe();
        }
        // With all four counts at zero nothing is stored or logged, yet the task is still finished
        // and scheduled below.
        if (isFirstError || isFirstWarn || isFirstSkip|| isFirstNote) {
            // 保存至log
            DbMgr.getInstance().getDaoSession().getLogDao()
                    .insertWithoutSettingPk(new Log(0, taskId, DateUtil.now(), message, 0));
            Logger.log(message);
        }

        manager.notifyStatus(taskId, TaskStatus.FINISHED, response.stats.message);
        manager.insertUploadRecord(taskId, TaskStatus.FINISHED, response.stats.message);

        Reporter.report(1004, 4 , logTag);

        // The scheduler is started for this task only after the FINISHED status and record are
        // written.
        ApkTaskManager.scheduler.startTask(taskId);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        // The numeric error code is sent to the reporter as text.
        Reporter.report(1004, 5, logTag , "" + errorCode);

        manager.notifyStatus(taskId, TaskStatus.ERROR, errorMessage);
        manager.insertUploadRecord(taskId, TaskStatus.ERROR, errorMessage);
        // 开启刷新
        SystemInfo.refresh();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        manager.logTaskStatus(taskId, TaskStatus.CANCELLED);
        manager.setTaskStatus(taskId, TaskStatus.CANCELLED);
    }
}
