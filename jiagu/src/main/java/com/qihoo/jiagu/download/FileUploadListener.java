package com.qihoo.jiagu.download;

import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.http.callback.ResultCallback;
import com.qihoo.jiagu.task.TaskPoller;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.Phase;
import com.qihoo.jiagu.zip.Reporter;

import java.io.File;

/**
 * 文件下载上传回调
 */
class FileUploadListener implements DownloadListener {
    private String path;
    final Uploader uploader;
    private String taskId;

    @Override
    public void onCancel(String s) {

    }

    @Override
    public void onProgress(String id, long done, long total, boolean more) {
    }

    ///下载成功
    @Override
    public void onSuccess(String s, ResultCallback<File> responseCallback) {
        Reporter.report(1007, 7);
        uploader.updateState(taskId, Phase.DONE);
        uploader.cleanup(this.path);
    }

    ///下载失败
    @Override
    public void onFailure(String s) {
        Reporter.report(1007, 6);
        uploader.updateState(taskId, Phase.FAILED);
    }

    @Override
    public void onError(String s, int down_error, String message, boolean fromOk) {
        Reporter.report(1007, 8);
        uploader.updateState(taskId, Phase.ERROR);
        Dialogs.showError(Uploader.TITLE, "", TaskPoller.getMessage("报告下载失败：") + message);
    }


    public FileUploadListener(Uploader uploader, String taskId, String path) {
        this.uploader = uploader;
        this.taskId = taskId;
        this.path = path;
    }
}
