package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.response.UploadCheckResponse;
import com.qihoo.jiagu.api.result.ReportResult;
import com.qihoo.jiagu.api.transfer.DownloaderFactory;
import com.qihoo.jiagu.api.transfer.DownloaderType;
import com.qihoo.jiagu.api.transfer.UploaderFactory;
import com.qihoo.jiagu.api.transfer.UploaderType;
import com.qihoo.jiagu.api.transfer.engine.Downloader;
import com.qihoo.jiagu.api.transfer.engine.Uploader;
import com.qihoo.jiagu.bean.scan.ScanApkInfo;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.RequestFactory;

/**
 * The scan task of one APK: start asks for an upload key, the key's upload hands the file to the scan (the answer's
 * key is the scan id); download asks for the scan's PDF report, downloadFile fetches it.
 */
public class TaskManager implements ScanTaskListener {
    public static final int FILE_TYPE = 5;

    final String taskId;
    TaskListener listener;
    private ScanApkInfo info;
    private String packageName;
    private HttpCallback<ReportResult> callback;
    private DownloadListener downloadListener;
    private final Uploader uploader = UploaderFactory.create(UploaderType.DEFAULT);
    private final Downloader downloader = DownloaderFactory.create(DownloaderType.DEFAULT);

    public TaskManager(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void setScanInfo(ScanApkInfo scanApkInfo) {
        this.info = scanApkInfo;
    }

    @Override
    public void setCallback(HttpCallback<ReportResult> callback) {
        this.callback = callback;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void showStatus(String status) {
        Logger.info(taskId + " " + status);
    }

    @Override
    public void start() {
        RequestBuilder2.checkUpload(info.getFileMD5(), ApkInfoHelper.fileSize(info.getFilePath()), FILE_TYPE,
                new TaskManagerCallback(this, new UploadCheckResponse()));
    }

    void pauseTask(String key) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", key);
        request.add("fileName", info.getFileName());
        request.add("package", packageName);
        request.add("version", String.valueOf(info.getVersion()));
        uploader.upload(taskId, "/web/scan/start", request, "file", info.getFilePath(), listener);
    }

    @Override
    public void download() {
        RequestBuilder2.postWithCode(Integer.parseInt(info.getScanId()), callback);
    }

    public void downloadFile(String url, String path) {
        downloader.download(HttpMethod.GET, taskId, url, path, new HttpRequest(), downloadListener);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        uploader.cancel(taskId);
        downloader.cancel(taskId, false);
    }

    @Override
    public void cancel() {
        stop();
    }

    @Override
    public void release() {
    }
}
