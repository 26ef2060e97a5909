package com.qihoo.jiagu.download;

import com.qihoo.jiagu.constant.Options;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.model.ScanResult;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ModuleLoader;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.ScanMessages;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskState;

class ApkScanTask extends HttpCallback<ScanResult> {

    private String taskId;

    private String logTag;

    final ApkTaskManager manager;

    public ApkScanTask(ApkTaskManager manager, String id, String tags){
        super(new ScanResult());
        this.manager = manager;
        this.taskId = id;
        this.logTag = tags;
    }

    @Override
    public void onStart() {
        super.onStart();
        manager.logTaskStatus(taskId, TaskState.STARTED);
        manager.applyTaskState(taskId, TaskState.STARTED);
    }

    @Override
    public void onSuccess(ScanResult response) {

        String message = ScanMessages.text("");

        // read result
        boolean isFirstError = false;
        boolean isFirstWarn = false;
        boolean isFirstSkip = false;
        boolean isFirstNote = false;
        int errorCount = response.stats.errors;
        if (errorCount > 0) {
            isFirstError = true;
            message += ModuleLoader.text("") +
                    Options.ERROR_OPT.describe();
        }
        int warnCount = response.stats.warnings;
        if (warnCount > 0) {
            isFirstWarn = true;
            message += ScanMessages.text("") +
                    Options.WARN_OPT.describe();
        }
        int skipCount = response.stats.skipped;
        if (skipCount > 0) {
            isFirstSkip = true;
            message += ModuleLoader.text("") +
                    Options.SKIP_OPT.describe();
        }
        int noteCount = response.stats.notes;
        if (noteCount > 0) {
            isFirstNote = true;
            message += ScanMessages.text("") +
                    Options.NOTE_OPT.describe();
        }
        if (isFirstError || isFirstWarn || isFirstSkip|| isFirstNote) {
            // 保存至log
            DbMgr.getInstance().getDaoSession().getLogDao()
                    .insertWithoutSettingPk(new Log(0, taskId, DateUtil.now(), message, 0));
            Logger.log(message);
        }

        manager.updateTaskInfo(taskId, TaskState.FINISHED, response.stats.message);
        manager.insertUploadRecord(taskId, TaskState.FINISHED, response.stats.message);

        Reporter.report(1004, 4 , logTag);

        ApkTaskManager.schedulerQueue.startTask(taskId);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        Reporter.report(1004, 5, logTag , "" + errorCode);

        manager.updateTaskInfo(taskId, TaskState.ERROR, errorMessage);
        manager.insertUploadRecord(taskId, TaskState.ERROR, errorMessage);
        // 开启刷新
        SystemInfo.refresh();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        manager.logTaskStatus(taskId, TaskState.CANCELLED);
        manager.applyTaskState(taskId, TaskState.CANCELLED);
    }
}
