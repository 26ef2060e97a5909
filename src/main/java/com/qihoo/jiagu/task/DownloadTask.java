package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.BeanStrings;
import com.qihoo.jiagu.bean.upload.core.FileUploader;
import com.qihoo.jiagu.bean.upload.core.UploadConfig;
import com.qihoo.jiagu.bean.upload.core.UploadHandle;
import com.qihoo.jiagu.bean.upload.core.UploadOptions;
import com.qihoo.jiagu.db.H5Info;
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
import com.qihoo.jiagu.net.response.h5.FileInfoResponse;
import com.qihoo.jiagu.net.response.h5.InfoResponse;
import com.qihoo.jiagu.zip.ApkInfoHelper;

import java.io.File;
import java.util.HashMap;

public class DownloadTask implements FileTask{

    public static final int MAX_CONNECTIONS = 4;

    String dirPath;
    TaskStateListener listener;
    DownloadListener fileListener;
    private Downloader downloader;
    H5Info info;
    String taskId;
    private HashMap<String, RetryingRequester> pendingTasks;
    private HashMap<String, UploadHandle> workers;
    String tempPath;
    HttpCallback<InfoResponse> infoCallback;

    public void restart(String key) {
        download();
    }

    @Override
    public void setInfo(H5Info info, String dirPath) {
        this.info = info;
        this.dirPath = dirPath;
    }

    @Override
    public void setTaskListener(TaskStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        downloader.cancel(taskId, false);
        RetryingRequester requester = pendingTasks.get(taskId);
        if (requester != null) {
            pendingTasks.remove(taskId);
            requester.cancel();
        }
        UploadHandle fetcher = workers.get(taskId);
        if (fetcher != null) {
            workers.remove(taskId);
            fetcher.cancel();
        }
    }

    private String tempFilePath() {
        return new StringBuilder().insert(0, dirPath).append(BeanStrings.decode("")).append(info.getFileName()).toString();
    }

    @Override
    public void stop() {
        stopById(taskId);
    }

    @Override
    public void download() {
        checkAndDownload();
    }

    @Override
    public void start() {
        startRequest(infoCallback);
    }

    public void startDownload(String url) {
        File tgtFile = new File(info.getFilePath());
        try {
            UploadHandle job = FileUploader.upload(tgtFile, url, new TaskLogListener(this), new UploadConfig(dirPath), new UploadOptions());
            workers.put(taskId, job);
        } catch (Exception ignored) {
        }
    }

    public void checkAndDownload() {
        long fileSize = ApkInfoHelper.fileSize(info.getFilePath());
        UploadApi.postFileInfo(info.getFileMD5(), fileSize, MAX_CONNECTIONS, info.getFileType(), new DownloadTaskCallback(this, new ApiResponse()));
    }

    public void verifyFile() {
        KeyApi.verify(tempPath, new InitResultCallback(this, new CheckResponse()));
    }

    public String downloadFile(String token) {
        String tempPath = tempFilePath();
        File temp = new File(tempPath);
        if (temp.exists()) {
            temp.delete();
        }
        downloader.download(HttpMethod.GET, taskId, token, tempFilePath(), new HttpRequest(), fileListener);
        return taskId;
    }

    public void fetchInfo() {
        KeyApi.fetchInfo(info, new TokenResultCallback(this, new FileInfoResponse()));
    }

    public String startRequest(HttpCallback<InfoResponse> callback) {
        RetryingRequester requester = new RetryingRequester();
        pendingTasks.put(taskId, requester);
        requester.request(tempPath, callback);
        return taskId;
    }

    @Override
    public void pause() {
        verifyFile();
    }

    public void stopById(String key) {
        downloader.pause(key, false);
        RetryingRequester requester = pendingTasks.get(key);
        if (requester != null) {
            requester.cancel();
        }
        UploadHandle fetcher = workers.get(key);
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public void setInfoCallback(HttpCallback<InfoResponse> infoCallback) {
        this.infoCallback = infoCallback;
    }

    @Override
    public void release() {
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.fileListener = downloadListener;
    }

    public DownloadTask(String taskId) {
        this.taskId = taskId;
        downloader = DownloadManager.getDownloader(DownloaderType.DEFAULT);
        pendingTasks = new HashMap<>();
        workers = new HashMap<>();
    }
}
