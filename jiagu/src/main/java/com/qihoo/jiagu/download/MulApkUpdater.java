/*
 * Handles the SDK callback for one sub-APK of a multi-APK task. On finish or error it first writes
 * a new status into the MulApk row whose id is the callback's taskId, then reports to the owning
 * ApkTaskManager under apkId. onFinish also works out how many sub-APKs are still pending. When
 * none are, it queries the overall task state and uses that state and sign readiness to requeue,
 * reject, mark checked or mark not found. onError only records the rejection and sets the row to
 * REJECTED, with no scheduler call.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.dao.DbMgr;

class MulApkUpdater extends com.qihoo.jiagu.sdk.SdkCallback {

    /**
     * apkId names the parent task in the manager; path is only sent to Reporter.
     */
    private String apkId;
    private String path;
    final ApkTaskManager owner;

    public MulApkUpdater(ApkTaskManager owner, String apkId, String path) {
        this.owner = owner;
        this.apkId = apkId;
        this.path = path;
    }

    @Override
    public void onFinish(String taskId, String message) {
        com.qihoo.jiagu.zip.Reporter.report(1004, 15, this.path);
        // The row update is issued before countPendingMulApks is called, and taskId is placed
        // inside a quoted SQL literal.
        String sql = com.qihoo.jiagu.bean.TextParts.wrap("UPDATE MulApk SET status = ") + com.qihoo.jiagu.zip.TaskStatus.PENDING.getValue() + com.qihoo.jiagu.task.Schemes.wrap(" WHERE id = '") + taskId + com.qihoo.jiagu.bean.TextParts.wrap("'");
        DbMgr.getInstance().getDaoSession().getMulApkDao().rawUpdate(sql);
        int totalApkCount = AppConfig.getSubApks().size();
        int pendingCount = this.owner.countPendingMulApks(this.apkId);
        // The notification carries done and total counts, e.g. 5 sub-APKs with 2 pending gives 3
        // and 5.
        this.owner.notifyStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.PENDING, com.qihoo.jiagu.task.Schemes.wrap("") + (totalApkCount - pendingCount) + com.qihoo.jiagu.bean.TextParts.wrap("") + totalApkCount + com.qihoo.jiagu.task.Schemes.wrap(""));
        this.owner.insertTaskLog(this.apkId, com.qihoo.jiagu.zip.TaskStatus.PENDING, com.qihoo.jiagu.bean.TextParts.wrap("") + message + com.qihoo.jiagu.task.Schemes.wrap(""));
        // The state is queried only when nothing is pending; otherwise it stays 0, which skips
        // every outcome below except the sign-ready requeue.
        int taskState = (pendingCount == 0) ? this.owner.queryTaskStatus(this.apkId) : 0;
        // When signing is ready the task is always requeued with this sub-APK's taskId. A positive
        // state first records PENDING and then RESTORED with totalApkCount + 1 (3 sub-APKs give
        // 4), and a negative state marks the task REJECTED.
        if(this.owner.isSignReady(this.apkId)) {
            if (taskState > 0) {
                this.owner.insertUploadRecord(this.apkId, com.qihoo.jiagu.zip.TaskStatus.PENDING, "");
                this.owner.insertUploadRecord(this.apkId, com.qihoo.jiagu.zip.TaskStatus.RESTORED, com.qihoo.jiagu.bean.TextParts.wrap("") + (totalApkCount + 1) + com.qihoo.jiagu.task.Schemes.wrap(""));
            } else if (taskState < 0) {
                this.owner.logTaskStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.REJECTED);
                owner.setTaskStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.REJECTED);
            }
            ApkTaskManager.scheduler.queueTask(this.apkId, taskId);
            return;
        }
        // Without sign readiness, a positive state ends as CHECKED and a negative one as
        // NOT_FOUND; both store the summary, refresh and call checkAndNotify, while 0 does
        // nothing.
        if (taskState > 0) {
            this.owner.logTaskStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.CHECKED);
            this.owner.insertUploadRecord(this.apkId, com.qihoo.jiagu.zip.TaskStatus.CHECKED, AppConfig.getSummary());
            com.qihoo.jiagu.zip.SystemInfo.refresh();
            this.owner.checkAndNotify();
        } else if (taskState < 0) {
            this.owner.logTaskStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.NOT_FOUND);
            this.owner.insertUploadRecord(this.apkId, com.qihoo.jiagu.zip.TaskStatus.NOT_FOUND, AppConfig.getSummary());
            com.qihoo.jiagu.zip.SystemInfo.refresh();
            this.owner.checkAndNotify();
        }
    }

    @Override
    public void onError(String taskId, String code, String message) {
        this.owner.notifyStatus(this.apkId, com.qihoo.jiagu.zip.TaskStatus.REJECTED, com.qihoo.jiagu.task.Schemes.wrap("") + code + com.qihoo.jiagu.bean.TextParts.wrap("") + message);
        this.owner.insertUploadRecord(this.apkId, com.qihoo.jiagu.zip.TaskStatus.REJECTED, com.qihoo.jiagu.task.Schemes.wrap("") + code + com.qihoo.jiagu.bean.TextParts.wrap("") + message);
        String sql = com.qihoo.jiagu.task.Schemes.wrap("UPDATE MulApk SET status = ") + com.qihoo.jiagu.zip.TaskStatus.REJECTED.getValue() + com.qihoo.jiagu.bean.TextParts.wrap(" WHERE id = '") + taskId + com.qihoo.jiagu.task.Schemes.wrap("'");
        DbMgr.getInstance().getDaoSession().getMulApkDao().rawUpdate(sql);
    }
}
