/*
 * Lifecycle and wiring shared by the task types: the control calls start, pause, stop, release,
 * cancel and download, plus setters for the task listener and the download listener.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.api.listener.task.TaskListener;

public interface TaskLifecycle {
    void start();

    void pause();

    void stop();

    void release();

    void cancel();

    void setTaskListener(TaskListener listener);

    void setDownloadListener(DownloadListener downloadListener);

    void download();
}
