/*
 * Handles the signing listener's events for one task. Each event pushes a status to the manager's
 * display and writes an upload record or task log. The success and upload events also set the
 * MulApk row of the apk id they are given to the matching status code. On success it compares the
 * task's remaining MulApk count with the sub-APK total plus one to build a progress figure. Once
 * that count reaches zero, it asks the manager for the task's overall status to decide between
 * FAILED and DONE, then refreshes and calls checkAndNotify.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.dao.AbstractDaoSession;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.net.task.config.ConfigKeys;
import com.qihoo.jiagu.sign.SignListener;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskStatus;

import java.io.File;

class ApkCallback implements SignListener {

    /**
     * Task whose display status, records and logs every callback updates; the ids passed into the
     * callbacks are used only for the MulApk row updates.
     */
    private String taskId;

    /**
     * Passed to the Reporter.report calls of the success and upload callbacks.
     */
    private String tag;

    final ApkTaskManager manager;

    public ApkCallback(ApkTaskManager manager,String id , String s){
        this.manager = manager;
        this.taskId = id;
        this.tag = s;
    }

    @Override
    public void onError(String mulApkId, String message) {
        // An error moves the task back to PENDING with the message and leaves the MulApk row as it
        // is.
        manager.notifyStatus(taskId, TaskStatus.PENDING, message);
        manager.insertUploadRecord(taskId, TaskStatus.PENDING, message);
    }


    @Override
    public void onSuccess(String apkId, String apkFilePath) {

        Reporter.report(1004 , 16 , tag );

        // This row update runs before countMulApks below, so that count is taken after this apk's
        // row already holds the UPLOAD code.
        DbMgr.getInstance().getDaoSession().getMulApkDao()
                .rawUpdate(new StringBuilder()
                        .insert(0, ConfigKeys.prefix("UPDATE MulApk SET status = "))
                        .append(TaskStatus.UPLOAD.getCode())
                        .append(AbstractDaoSession.ALLATORIxDEMO(" WHERE id = '"))
                        .append(apkId)
                        .append(ConfigKeys.prefix("'")).toString());

        // With 3 sub-APKs fullCount is 4; if countMulApks then returns 1, the progress text is
        // built from 4 - 1 = 3 and 4.
        int fullCount = AppConfig.getSubApks().size() + 1;
        int count = manager.countMulApks(taskId);
        String message = new StringBuilder().insert(0 , AbstractDaoSession.ALLATORIxDEMO("（")).append(fullCount - count).append(ConfigKeys.prefix("/")).append(fullCount)
                .append(AbstractDaoSession.ALLATORIxDEMO("）")).toString();
        manager.notifyStatus(taskId, TaskStatus.UPLOAD, message);
        manager.insertTaskLog(taskId, TaskStatus.UPLOAD,
                new StringBuilder().insert(0, ConfigKeys.prefix(""))
                        .append(new File(apkFilePath).getName()).append(AbstractDaoSession.ALLATORIxDEMO(""))
                        .toString());
        // Only when the count is zero is the final outcome decided from queryApkStatus: a negative
        // result records FAILED, and any result except zero with channel flag 1 records DONE.
        if (count == 0) {
            int ret = manager.queryApkStatus(taskId);
            if (ret < 0 || (ret == 0 && AppConfig.getChannelFlags() == 1)) {
                if (ret < 0) {
                    manager.logTaskStatus(taskId, TaskStatus.FAILED);
                    // The output directory is stored as the record's message, both here and for
                    // DONE.
                    manager.insertUploadRecord(taskId, TaskStatus.FAILED, AppConfig.getOutputDir());

                    // 开启刷新
                    SystemInfo.refresh();
                    // The manager is asked to check and notify only after the final record has
                    // been inserted.
                    manager.checkAndNotify();
                }
            } else {
                manager.logTaskStatus(taskId, TaskStatus.DONE);
                manager.insertUploadRecord(taskId, TaskStatus.DONE, AppConfig.getOutputDir());
                //开启刷新
                SystemInfo.refresh();
                manager.checkAndNotify();
            }
        }
    }

    @Override
    public void onFileUploaded(String apkId, String filePath, String message) {
        Reporter.report(1004 , 17 , tag );

        String fileName =new File(filePath).getName();
        manager.notifyStatus(this.taskId, TaskStatus.RECEIVED, new StringBuilder().insert(0,ConfigKeys.prefix(""))
                .append(fileName)
                .append(AbstractDaoSession.ALLATORIxDEMO(""))
                .append(message).toString());
        manager.insertUploadRecord(this.taskId, TaskStatus.RECEIVED, new StringBuilder()
                .insert(0, ConfigKeys.prefix("")).append(fileName)
                .append(AbstractDaoSession.ALLATORIxDEMO("")).append(message).toString());
        // Unlike onSuccess, the row update comes after the status and record here, and no
        // remaining count is taken.
        DbMgr.getInstance().getDaoSession().getMulApkDao()
                .rawUpdate(new StringBuilder()
                        .insert(0, ConfigKeys.prefix("UPDATE MulApk SET status = "))
                        .append(TaskStatus.RECEIVED.getCode())
                        .append(AbstractDaoSession.ALLATORIxDEMO(" WHERE id = '"))
                        .append(apkId)
                        .append(ConfigKeys.prefix("'")).toString());
    }
}
