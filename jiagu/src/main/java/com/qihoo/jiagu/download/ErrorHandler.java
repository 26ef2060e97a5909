package com.qihoo.jiagu.download;

import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

import java.io.File;

/** The download of a protected H5 file into the output folder. */
class ErrorHandler implements DownloadListener {
    final H5InfoManager manager;
    private final String id;

    ErrorHandler(H5InfoManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void onProgress(String taskId, long done, long total, boolean more) {
        manager.updateStatus(id, Stage.DOWNLOADED, (int) (done * 100.0 / total) + "%");
    }

    @Override
    public void onSuccess(String taskId, File file) {
        Reporter.report(1007, 7);
        manager.setStatus(id, Stage.SUCCESS, file.getAbsolutePath());
        manager.updateStatus(id, Stage.SUCCESS, file.getAbsolutePath());
        SystemInfo.refresh();
    }

    @Override
    public void onFailure(String taskId, int code, String message, boolean cancelled) {
        Reporter.report(1007, 6);
        manager.setStatus(id, Stage.THIRD, code + " " + message);
        manager.updateStatus(id, Stage.THIRD, message);
    }
}
