package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.upload.core.FileUploader;
import com.qihoo.jiagu.bean.upload.core.UploadConfig;
import com.qihoo.jiagu.bean.upload.core.UploadHandle;
import com.qihoo.jiagu.bean.upload.core.UploadOptions;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.http.core.HttpRequest;
import com.qihoo.jiagu.http.core.type.HttpMethod;
import com.qihoo.jiagu.net.api.KeyApi;
import com.qihoo.jiagu.net.api.UploadApi;
import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.download.DownloadManager;
import com.qihoo.jiagu.net.download.DownloaderType;
import com.qihoo.jiagu.net.download.engine.Downloader;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.net.download.listener.TaskStateListener;
import com.qihoo.jiagu.net.response.ApiResponse;
import com.qihoo.jiagu.net.response.CheckResponse;
import com.qihoo.jiagu.net.response.sdk.SdkKeyResponse;
import com.qihoo.jiagu.net.response.sdk.StatusResponse;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.ReportKeys;

import java.io.File;
import java.util.HashMap;

public class SdkDownloadTask implements SdkListener{

    public static final int MAX_CONNECTIONS = 4;

    TaskStateListener workers;
    String dirPath;
    DownloadListener downloader;
    private Downloader fileDownloader;
    private HashMap<String, RetryDownloader> retryTasks;
    private HashMap<String, UploadHandle> tasks;
    SdkInfo sdkInfo;
    String taskId;
    HttpCallback<StatusResponse> callback;
    String tempPath;

    public void stopById(String key) {
        fileDownloader.pause(key, false);
        RetryDownloader requester = retryTasks.get(key);
        if (requester != null) {
            requester.cancel();
        }
        UploadHandle fetcher = tasks.get(key);
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    public void restart(String key) {
        download();
    }

    @Override
    public void cancel() {
        fileDownloader.cancel(taskId, false);
        RetryDownloader requester = retryTasks.get(taskId);
        if (requester != null) {
            retryTasks.remove(taskId);
            requester.cancel();
        }
        UploadHandle fetcher = tasks.get(taskId);
        if (fetcher != null) {
            tasks.remove(taskId);
            fetcher.cancel();
        }
    }

    private String tempFilePath() {
        return new StringBuilder().insert(0, dirPath).append(ReportKeys.decode("")).append(sdkInfo.getFileName()).toString();
    }

    @Override
    public void stop() {
        stopById(taskId);
    }

    public void startDownload(String url) {
        File tgtFile = new File(sdkInfo.getFilePath());
        try {
            UploadHandle job = FileUploader.upload(tgtFile, url, new SdkDownloadCallbackAdapter(this), new UploadConfig(dirPath), new UploadOptions());
            tasks.put(taskId, job);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void download() {
        startTask();
    }

    @Override
    public void start() {
        startRequest(callback);
    }

    @Override
    public void pause() {
        checkAndDownload();
    }

    @Override
    public void setCallback(HttpCallback<StatusResponse> callback) {
        this.callback = callback;
    }

    public void checkAndDownload() {
        KeyApi.checkFile(tempPath, new DownloadResultCallback(this, new CheckResponse()));
    }

    @Override
    public void release() {

    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloader = downloadListener;
    }

    @Override
    public void setSdkInfo(SdkInfo sdkInfo, String dirPath) {
        this.sdkInfo = sdkInfo;
        this.dirPath = dirPath;
    }

    @Override
    public void setTaskListener(TaskStateListener listener) {
        this.workers = listener;
    }

    public void startTask() {
        long fileSize = ApkInfoHelper.fileSize(sdkInfo.getFilePath());
        UploadApi.postFileInfo(sdkInfo.getFileMD5(), fileSize, MAX_CONNECTIONS, sdkInfo.getFileType(), new SdkUploadCallback(this, new ApiResponse()));
    }

    public String startRequest(HttpCallback<StatusResponse> statusCallback) {
        RetryDownloader requester = new RetryDownloader();
        retryTasks.put(taskId, requester);
        requester.request(tempPath, statusCallback);
        return taskId;
    }

    public String downloadFile(String token) {
        String tempPath = tempFilePath();
        File temp = new File(tempPath);
        if (temp.exists()) {
            temp.delete();
        }
        fileDownloader.download(HttpMethod.GET, taskId, token, tempFilePath(), new HttpRequest(), downloader);
        return taskId;
    }

    public void fetchInfo() {
        KeyApi.fetchSdkInfo(sdkInfo, new SdkDownloadCallback(this, new SdkKeyResponse()));
    }

    public SdkDownloadTask(String taskId) {
        this.taskId = taskId;
        fileDownloader = DownloadManager.getDownloader(DownloaderType.DEFAULT);
        retryTasks = new HashMap<>();
        tasks = new HashMap<>();
    }
}
