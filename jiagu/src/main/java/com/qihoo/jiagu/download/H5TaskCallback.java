/*
 * Maps one H5 task's listener events onto H5InfoManager. Start, error and ready call both
 * setStatus and updateStatus, status messages call only updateStatus, and progress calls only
 * setStatus. Start, error and ready also send report codes.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.HashUtil;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

/**
 * 针对 H5 任务
 *
 */
class H5TaskCallback implements TaskListener {

    final H5InfoManager manager;
    private String taskId;

    public H5TaskCallback(H5InfoManager manager, String taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public void onTaskError(String s, int errorCode, String errorMessage, boolean isCancel) {
        Reporter.report(1007, 2);
        manager.setStatus(taskId, Stage.VERIFY_FAILED, errorMessage);
        manager.updateStatus(taskId, Stage.VERIFY_FAILED, errorMessage);
        SystemInfo.collect();
    }


    @Override
    public void onInfoReady(String taskId, String info) {
        // The lookup uses the listener's taskId argument, while the status calls use the stored
        // id. The item is dereferenced directly, so the manager must already hold that id.
        H5Info item = manager.findById(taskId);
        item.setH5InfoKey(info);

        manager.setStatus(this.taskId, Stage.READY, "");
        manager.updateStatus(this.taskId, Stage.READY, "");
        Reporter.report(1007, 1);
        // The task is marked finished in the shared static queue only after its key is stored and
        // its status is set to READY.
        H5InfoManager.queue.finishTask(this.taskId);
        Reporter.report(1007, 3);
    }

    @Override
    public void onStart(String s) {
        Reporter.report(1007, 0);
        manager.setStatus(taskId, Stage.STARTED, "");
        manager.updateStatus(taskId, Stage.STARTED, "");
    }

    @Override
    public void onStatus(int code, String msg) {
        manager.updateStatus(taskId, Stage.MESSAGE, code + ApkInfoHelper.decode(": ") + msg);
    }

    @Override
    public void onProgress(String s, long total, long current) {
        // Same percentage as for downloads: 3 of 4 gives 75.0, shown as 75 followed by the decoded
        // suffix.
        double percent = current * 1.0 / total * 100;
        manager.setStatus(taskId, Stage.MESSAGE, "" + (int) (percent) + HashUtil.decode("%"));
    }

    @Override
    public void onPause(String taskId) {

    }
}
