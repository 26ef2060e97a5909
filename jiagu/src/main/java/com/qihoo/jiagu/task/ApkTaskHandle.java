/*
 * Declares the operations a registry calls on one APK task. init takes the APK record and the
 * output and channel prefixes. The setters give the task its step count, progress, signing options
 * and several callbacks: task notifier, status poll callback, sign output listener, SDK callback
 * and key provider. The remaining methods start, pause, stop, cancel, finish or release the task,
 * or act on it by id.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.sdk.SdkCallback;
import com.qihoo.jiagu.sign.SignListener;

/** One APK's protection task as the registry drives it (implemented by ApkTask). */
public interface ApkTaskHandle {
    void init(ApkInfo info, String outputPrefix, String channelPrefix);

    void dispatchState();

    void start();

    void pause();

    void stop();

    void release();

    void cancel();

    void finish();

    void startTask();

    void stopTask();

    void processById(String id);

    void setSteps(int steps);

    void setProgress(int progress);

    /**
     * The scheme and cache arguments are boxed types, so a caller can pass null for either.
     */
    void setSignOptions(SignInfo sign, Integer scheme, Boolean useCache);

    void setNotifier(TaskListener notifier);

    void setTaskCallback(HttpCallback<TaskStatusResponse> callback);

    void setOutputListener(SignListener listener);

    void setSdkCallback(SdkCallback callback);

    void setKeyProvider(DownloadListener keyProvider);
}
