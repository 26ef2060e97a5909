/*
 * Runs one SDK file through upload, server-side processing and download under a single taskId.
 * download() sends the file's MD5 and size to an upload check answered by SdkUploadCallback.
 * startDownload creates an EncryptTask that reports to SdkDownloadCallbackAdapter. fetchInfo
 * obtains the job key into tempPath through SdkDownloadCallback, and start() then polls that job
 * on a new thread with a RetryDownloader. downloadFile fetches the result under dirPath, and
 * pollers and encrypt jobs are kept in maps keyed by taskId so stop and cancel can reach them.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.api.response.UploadCheckResponse;
import com.qihoo.jiagu.api.transfer.DownloaderFactory;
import com.qihoo.jiagu.api.transfer.DownloaderType;
import com.qihoo.jiagu.api.transfer.engine.Downloader;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptConfig;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptOptions;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptTask;
import com.qihoo.jiagu.bean.protect.encrypt.KeyStrings;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.net.api.KeyApi;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.net.response.sdk.StatusResponse;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.ReportKeys;

import java.io.File;
import java.util.HashMap;

public class SdkDownloadTask implements SdkListener{

    public static final int MAX_CONNECTIONS = 4;

    /**
     * Set by setTaskListener; SdkDownloadCallback reports failures and the job key to it.
     */
    TaskListener workers;
    String dirPath;
    /**
     * Receives the download events in downloadFile, so setDownloadListener must be called first.
     */
    DownloadListener downloader;
    private Downloader fileDownloader;
    private HashMap<String, RetryDownloader> retryTasks;
    private HashMap<String, EncryptTask> tasks;
    SdkInfo sdkInfo;
    String taskId;
    HttpCallback<StatusResponse> callback;
    /**
     * Job key stored by SdkDownloadCallback; startRequest polls with it and checkAndDownload
     * checks it, so fetchInfo must have succeeded first.
     */
    String tempPath;

    public void stopById(String key) {
        // Unlike cancel, this leaves the entries in retryTasks and tasks, so a later cancel still
        // finds them.
        fileDownloader.cancel(key, false);
        RetryDownloader requester = retryTasks.get(key);
        if (requester != null) {
            requester.cancel();
        }
        EncryptTask fetcher = tasks.get(key);
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    /**
     * The key argument is ignored; the whole upload check runs again for this task's own file.
     */
    public void restart(String key) {
        download();
    }

    @Override
    public void cancel() {
        // Each entry is removed before it is cancelled, so a later start or startDownload for the
        // same taskId stores fresh ones.
        fileDownloader.cancel(taskId, false);
        RetryDownloader requester = retryTasks.get(taskId);
        if (requester != null) {
            retryTasks.remove(taskId);
            requester.cancel();
        }
        EncryptTask fetcher = tasks.get(taskId);
        if (fetcher != null) {
            tasks.remove(taskId);
            fetcher.cancel();
        }
    }

    private String tempFilePath() {
        // Joins dirPath, a decoded separator and the SDK file name, so setSdkInfo must have run
        // first.
        return new StringBuilder().insert(0, dirPath).append(ReportKeys.decode("/")).append(sdkInfo.getFileName()).toString();
    }

    @Override
    public void stop() {
        stopById(taskId);
    }

    public void startDownload(String url) {
        File tgtFile = new File(sdkInfo.getFilePath());
        try {
            // If creating the job throws, nothing is stored in tasks and no result is reported.
            EncryptTask job = KeyStrings.create(tgtFile, url, new SdkDownloadCallbackAdapter(this), new EncryptConfig(dirPath), new EncryptOptions());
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
        KeyApi.checkFile(tempPath, new DownloadResultCallback(this, new BaseResponse()));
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
    public void setTaskListener(TaskListener listener) {
        this.workers = listener;
    }

    public void startTask() {
        long fileSize = ApkInfoHelper.fileSize(sdkInfo.getFilePath());
        RequestBuilder2.checkUpload(sdkInfo.getFileMD5(), fileSize, MAX_CONNECTIONS, new SdkUploadCallback(this, new UploadCheckResponse()));
    }

    public String startRequest(HttpCallback<StatusResponse> statusCallback) {
        // A new poller per call replaces any earlier map entry, so cancel reaches only the latest.
        // The poller sleeps between polls, which is why it runs on its own thread.
        RetryDownloader requester = new RetryDownloader();
        retryTasks.put(taskId, requester);
        new Thread(() -> requester.request(tempPath, statusCallback)).start();
        return taskId;
    }

    public String downloadFile(String token) {
        String tempPath = tempFilePath();
        File temp = new File(tempPath);
        // Any file already at the target path is deleted so the download writes a fresh file; the
        // token argument serves as the download URL.
        if (temp.exists()) {
            temp.delete();
        }
        fileDownloader.download(HttpMethod.GET, taskId, token, tempFilePath(), new HttpRequest(), downloader);
        return taskId;
    }

    /** The job is checked: its answer names where the protected file is fetched from. */
    void notifyStep(String url) {
        downloadFile(url);
    }

    public void fetchInfo() {
        KeyApi.fetchSdkInfo(sdkInfo, new SdkDownloadCallback(this, new UploadCheckResponse()));
    }

    public SdkDownloadTask(String taskId) {
        this.taskId = taskId;
        fileDownloader = DownloaderFactory.create(DownloaderType.DEFAULT);
        retryTasks = new HashMap<>();
        tasks = new HashMap<>();
    }
}
