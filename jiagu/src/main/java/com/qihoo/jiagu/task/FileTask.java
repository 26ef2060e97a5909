package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.response.task.StatusResponse;
import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.net.download.listener.DownloadListener;

/** A task of the H5 pool: upload, polling and result download of one H5 file. */
public interface FileTask {
    void setInfo(H5Info info, String dirPath);

    void setTaskListener(TaskListener listener);

    void setInfoCallback(HttpCallback<StatusResponse> infoCallback);

    void setDownloadListener(DownloadListener downloadListener);

    void start();

    void pause();

    void stop();

    void release();

    void cancel();

    void download();
}
