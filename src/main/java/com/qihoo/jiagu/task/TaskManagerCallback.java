package com.qihoo.jiagu.task;

import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.response.ApiResponse;

class TaskManagerCallback extends HttpCallback<ApiResponse> {

    final TaskManager taskManager;

    @Override
    public void onSuccess(ApiResponse result) {
        if (result.code != 0) {
            taskManager.listener.onResult(taskManager.taskId, result.code, result.message, false);
            return;
        }
        taskManager.pauseTask(result.key);
    }

    @Override
    public void onError(int code, String msg) {
        taskManager.listener.onResult(taskManager.taskId, code, msg, false);
    }

    TaskManagerCallback(TaskManager taskManager, ApiResponse result) {
        super(result);
        this.taskManager = taskManager;
    }
}
