/*
 * Reacts to the download events of one channel task whose file goes to savePath, writing each
 * event to Logger. A success or saved-file event passes the task and path on to
 * CmdMain.finishTask. A failure or cancel instead removes the file at savePath and logs the
 * outcome.
 */
package com.qihoo.jiagu;

import com.qihoo.jiagu.bean.ChannelTask;
import com.qihoo.jiagu.http.result.ResultCallback;
import com.qihoo.jiagu.net.transfer.listener.DownloadCallback;
import com.qihoo.jiagu.task.TaskPoller;
import com.qihoo.jiagu.zip.ApkFileChecker;
import com.qihoo.jiagu.zip.DeviceInfo;
import com.qihoo.jiagu.zip.Logger;

import java.io.File;

final class DownloadListener implements DownloadCallback {
    final ChannelTask task;
    final String savePath;

    DownloadListener(ChannelTask channelTask, String path) {
        this.task = channelTask;
        this.savePath = path;
    }

    @Override
    public void onStart(String tag) {
        Logger.log(TaskPoller.getString(""));
    }

    @Override
    public void onProgress(String tag, long total, long downloaded, boolean is_stop) {
        String totalText;
        String downloadedText;
        StringBuilder sb;
        // half of the downloaded percentage; not used further
        int tmpPercent = (int) ((((double) downloaded) * 1.0d) / ((double) total) * 100.0d) / 2;
        totalText = DeviceInfo.formatSize(total);
        downloadedText = DeviceInfo.formatSize(downloaded);
        sb = new StringBuilder();
        // The log line reads prefix, downloaded size, separator, total size, suffix, with both
        // sizes formatted by DeviceInfo.formatSize.
        Logger.log(sb.insert(0, TaskPoller.getString("")).append(downloadedText).append(ApkFileChecker.message("")).append(totalText).append(TaskPoller.getString("")).toString());
    }

    @Override
    public void onSuccess(String tag, ResultCallback<File> result) {
        Logger.log(ApkFileChecker.message(""));
        CmdMain.finishTask(this.task, this.savePath);
    }

    @Override
    public void onFailure(String tag, int code, String message, boolean is_stop) {
        File file = new File(this.savePath);

        // delete returns false rather than throwing when no file exists yet, and that result is
        // not checked.
        file.delete();
        Logger.log(TaskPoller.getString(""));
        Logger.log(message);
    }

    @Override
    public void onCancel(String tag) {
        File file = new File(this.savePath);

        file.delete();
        Logger.log(ApkFileChecker.message(""));
    }

    @Override
    public void onFileSaved(String tag, File file) {
        Logger.log(ApkFileChecker.message(""));
        CmdMain.finishTask(this.task, this.savePath);
    }
}
