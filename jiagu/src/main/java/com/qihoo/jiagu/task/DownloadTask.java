/*
 * Drives one H5 file through upload, server-side processing and download under a single taskId.
 * download() sends the file's MD5 and size to an upload check, and DownloadTaskCallback passes the
 * returned key to startDownload. startDownload creates an EncryptTask whose TaskLogListener calls
 * fetchInfo once the job completes. start() polls the job's status on a new thread with a
 * RetryingRequester, and downloadFile saves the result under dirPath through the Downloader. The
 * requester and the encrypt job are kept in maps keyed by taskId, so stop and cancel can reach
 * them.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.BeanStrings;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.api.response.UploadCheckResponse;
import com.qihoo.jiagu.api.response.task.StatusResponse;
import com.qihoo.jiagu.api.response.task.TokenResponse;
import com.qihoo.jiagu.api.transfer.DownloaderFactory;
import com.qihoo.jiagu.api.transfer.DownloaderType;
import com.qihoo.jiagu.api.transfer.engine.Downloader;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptConfig;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptOptions;
import com.qihoo.jiagu.bean.protect.encrypt.EncryptTask;
import com.qihoo.jiagu.bean.protect.encrypt.KeyStrings;
import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.net.api.KeyApi;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.zip.ApkInfoHelper;

import java.io.File;
import java.util.HashMap;

public class DownloadTask implements FileTask{

    /**
     * Passed to the upload check as the connection count.
     */
    public static final int MAX_CONNECTIONS = 4;

    String dirPath;
    TaskListener listener;
    DownloadListener fileListener;
    private Downloader downloader;
    H5Info info;
    String taskId;
    /**
     * Keyed by taskId. startRequest adds the requester; cancel removes it, while stopById only
     * stops it.
     */
    private HashMap<String, RetryingRequester> pendingTasks;
    private HashMap<String, EncryptTask> workers;
    String tempPath;
    HttpCallback<StatusResponse> infoCallback;

    /**
     * The key argument is ignored; restarting runs the whole upload check again for this task's
     * own file.
     */
    public void restart(String key) {
        download();
    }

    @Override
    public void setInfo(H5Info info, String dirPath) {
        this.info = info;
        this.dirPath = dirPath;
    }

    @Override
    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // The download is cancelled first. Each map entry is then removed before it is cancelled,
        // so a later start or startDownload for the same taskId stores fresh entries.
        downloader.cancel(taskId, false);
        RetryingRequester requester = pendingTasks.get(taskId);
        if (requester != null) {
            pendingTasks.remove(taskId);
            requester.cancel();
        }
        EncryptTask fetcher = workers.get(taskId);
        if (fetcher != null) {
            workers.remove(taskId);
            fetcher.cancel();
        }
    }

    private String tempFilePath() {
        // Joins dirPath, a decoded separator and the file name from info, so setInfo must have run
        // first.
        return new StringBuilder().insert(0, dirPath).append(BeanStrings.decode("/")).append(info.getFileName()).toString();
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
            // If creating the job throws, nothing is stored in workers and the listener gets no
            // result, so stop and cancel later find no job to cancel.
            EncryptTask job = KeyStrings.create(tgtFile, url, new TaskLogListener(this), new EncryptConfig(dirPath), new EncryptOptions());
            workers.put(taskId, job);
        } catch (Exception ignored) {
        }
    }

    public void checkAndDownload() {
        long fileSize = ApkInfoHelper.fileSize(info.getFilePath());
        RequestBuilder2.checkUpload(info.getFileMD5(), fileSize, MAX_CONNECTIONS, new DownloadTaskCallback(this, new UploadCheckResponse()));
    }

    public void verifyFile() {
        KeyApi.verify(tempPath, new InitResultCallback(this, new BaseResponse()));
    }

    public String downloadFile(String token) {
        String tempPath = tempFilePath();
        // Any file already at the target path is deleted first, so the download writes a fresh
        // file.
        File temp = new File(tempPath);
        if (temp.exists()) {
            temp.delete();
        }
        // The token argument is used as the download URL. fileListener receives the download
        // events, so setDownloadListener must be called before this.
        downloader.download(HttpMethod.GET, taskId, token, tempFilePath(), new HttpRequest(), fileListener);
        return taskId;
    }

    /** The job is verified: its answer names where the protected file is fetched from. */
    void notifyStep(String url) {
        downloadFile(url);
    }

    public void fetchInfo() {
        KeyApi.fetchInfo(info, new TokenResultCallback(this, new TokenResponse()));
    }

    public String startRequest(HttpCallback<StatusResponse> callback) {
        // A new requester is made on every call and replaces any earlier entry for taskId, so
        // cancel reaches only the latest one.
        RetryingRequester requester = new RetryingRequester();
        pendingTasks.put(taskId, requester);
        // The requester sleeps between polls, so it runs on its own thread and taskId is returned
        // at once.
        new Thread(() -> requester.request(tempPath, callback)).start();
        return taskId;
    }

    @Override
    public void pause() {
        verifyFile();
    }

    public void stopById(String key) {
        // Unlike cancel, this leaves the map entries in place, so a later cancel can still find
        // and cancel them.
        downloader.cancel(key, false);
        RetryingRequester requester = pendingTasks.get(key);
        if (requester != null) {
            requester.cancel();
        }
        EncryptTask fetcher = workers.get(key);
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public void setInfoCallback(HttpCallback<StatusResponse> infoCallback) {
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
        downloader = DownloaderFactory.create(DownloaderType.DEFAULT);
        pendingTasks = new HashMap<>();
        workers = new HashMap<>();
    }
}
