/*
 * Extends the task lifecycle with setup and control calls: task count, handle, result callback,
 * updates to APK and signing info, progress info and value, and package name. It also adds
 * startTask, stopTask and finish.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.common.TaskHandle;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.info.ProgressInfo;
import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.response.ResultResponse;

public interface TaskListener extends TaskLifecycle {

    void setTaskCount(int i);

    void setHandle(TaskHandle handle);

    void setCallback(HttpCallback<ResultResponse> callback);

    void updateApkInfo(ApkInfo apkInfo, String key, String keyLocal);

    void updateSignInfo(SignInfo signInfo, Integer status, Boolean multiEnabled);

    void setProgressInfo(ProgressInfo progressInfo);

    void setPackageName(String packageName);

    void startTask();

    void stopTask();

    void setProgress(int progress);

    void finish();
}
