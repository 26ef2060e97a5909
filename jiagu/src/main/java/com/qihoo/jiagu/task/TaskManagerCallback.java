/*
 * Receives an upload-check answer for a TaskManager. A nonzero code or a transport error reaches
 * its listener as a failed result; a zero code hands the returned key to pauseTask.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;

class TaskManagerCallback extends HttpCallback<UploadCheckResponse> {

    final TaskManager taskManager;

    @Override
    public void onSuccess(UploadCheckResponse result) {
        if (result.code != 0) {
            taskManager.listener.onResult(taskManager.taskId, result.code, result.message, false);
            return;
        }
        // The key is passed on without an emptiness check.
        taskManager.pauseTask(result.key);
    }

    @Override
    public void onError(int code, String msg) {
        taskManager.listener.onResult(taskManager.taskId, code, msg, false);
    }

    TaskManagerCallback(TaskManager taskManager, UploadCheckResponse result) {
        super(result);
        this.taskManager = taskManager;
    }
}
