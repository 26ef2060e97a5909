/*
 * Keeps all per-SDK state in concurrent maps keyed by SDK id. submit adds the file info and the
 * output folder, and the three addListener overloads add the listeners. start, enqueue and
 * completeTask look these entries up directly, so an id must be submitted and its listeners
 * registered before those calls. A single Uploader and a single Downloader serve every id, and
 * cancel stops the upload, the download and the poller for one id.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.transfer.engine.Downloader;
import com.qihoo.jiagu.api.transfer.engine.Uploader;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.zip.RequestFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import org.json.JSONObject;

/**
 * The SDK task pool: start uploads a file for protection, its key makes the progress listener enqueue it,
 * enqueue polls the job until it is done and hands the answer to its check callback, completeTask downloads
 * the result into the output folder.
 */
public class Schemes {
    /**
     * getIds and clear work only from this map, so an id counts as pooled only while it has an
     * entry here.
     */
    private final Map<String, SdkInfo> infos = new ConcurrentHashMap<>();
    private final Map<String, String> dirs = new ConcurrentHashMap<>();
    /**
     * The TaskListener for an id receives the upload key, the upload failures and the final
     * completion after the download.
     */
    private final Map<String, TaskListener> progress = new ConcurrentHashMap<>();
    private final Map<String, HttpCallback<?>> checks = new ConcurrentHashMap<>();
    private final Map<String, DownloadListener> downloads = new ConcurrentHashMap<>();
    /**
     * Only enqueue adds a poller, and cancel removes it, so a second cancel for the same id finds
     * none.
     */
    private final Map<String, TaskPoller> pollers = new ConcurrentHashMap<>();
    private final Uploader uploader = new Uploader();
    private final Downloader downloader = new Downloader();

    public static String decode(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String wrap(String s) {
        return s;
    }

    /**
     * Submitting an id again replaces its info and folder; listeners registered earlier for that
     * id stay.
     */
    public void submit(SdkInfo info, String dir) {
        infos.put(info.getId(), info);
        dirs.put(info.getId(), dir);
    }

    /**
     * The overload is chosen by the listener's static type. Each map keeps one listener per id, so
     * a later call replaces the earlier one.
     */
    public void addListener(String id, TaskListener listener) {
        progress.put(id, listener);
    }

    public void addListener(String id, HttpCallback<?> callback) {
        checks.put(id, callback);
    }

    public void addListener(String id, DownloadListener listener) {
        downloads.put(id, listener);
    }

    public void start(String id) {
        SdkInfo info = infos.get(id);
        // The upload sends the file's MD5 and name as form fields next to the file part.
        HttpRequest request = RequestFactory.createRequest();
        request.add("md5", info.getFileMD5());
        request.add("appName", info.getFileName());
        uploader.upload(id, "/web/protection/start", request, "file", info.getFilePath(), new TaskListener() {
            @Override
            public void onComplete(String taskId, String key) {
                // This key is handed only to the listener. enqueue and completeTask read the key
                // from the id's SdkInfo, so this value is used only if it is stored there.
                progress.get(id).onKeyReady(id, key);
            }

            @Override
            public void onError(String taskId, int code, String message, boolean fatal) {
                // The listener gets the message first and the failure second.
                progress.get(id).onMessage(code, message);
                progress.get(id).onFailed(id);
            }
        });
    }

    /** Polls the job of a keyed SDK in the background; the final answer goes to the check callback. */
    public void enqueue(String id) {
        // The poller is stored before its thread starts, so a cancel that comes right after
        // enqueue can still find and stop it.
        TaskPoller poller = new TaskPoller();
        pollers.put(id, poller);
        String key = infos.get(id).getSdkInfoKey();
        // Polling runs on a thread of its own, so enqueue returns at once.
        Thread t = new Thread(() -> poller.poll(key, new HttpCallback<com.qihoo.jiagu.api.response.TaskStatusResponse>(new com.qihoo.jiagu.api.response.TaskStatusResponse()) {
            @Override
            public void onResult(com.qihoo.jiagu.api.response.TaskStatusResponse status) {
                // The status message is wrapped in a JSON object with code 0. The check callback
                // is looked up when the event thread runs this, so a listener registered in the
                // meantime is the one that is called.
                SwingUtilities.invokeLater(() -> checks.get(id).onSuccess(new JSONObject().put("code", 0).put("message", status.data.message).toString()));
            }

            @Override
            public void onError(int code, String message) {
                SwingUtilities.invokeLater(() -> checks.get(id).onError(code, message));
            }
        }));
        // A daemon thread does not keep the JVM alive, so a poll that is still running does not
        // prevent the program from exiting.
        t.setDaemon(true);
        t.start();
    }

    /** Downloads the protected SDK into the output folder under its own name. */
    public void completeTask(String id) {
        SdkInfo info = infos.get(id);
        HttpRequest request = new HttpRequest();
        // The download is addressed by the key held in the SdkInfo, not by the id.
        request.add("key", info.getSdkInfoKey());
        // The file keeps its original name inside the folder given to submit; folder out and name
        // a.jar give out/a.jar with the platform separator.
        String path = dirs.get(id) + File.separator + info.getFileName();
        downloader.download(HttpMethod.GET, id, "/web/protection/download", path, request, new DownloadListener() {
            @Override
            public void onSuccess(String taskId, File file) {
                downloads.get(id).onSuccess(id, file);
                // The download listener is told first; then the progress listener gets completion
                // with the downloaded file's path.
                progress.get(id).onComplete(file.getPath(), 1, file.getPath(), true);
            }

            @Override
            public void onFailure(String taskId, int code, String message, boolean cancelled) {
                downloads.get(id).onFailure(id, code, message, cancelled);
            }

            @Override
            public void onProgress(String taskId, long done, long total, boolean more) {
                downloads.get(id).onProgress(id, total, done, more);
            }
        });
    }

    /**
     * Each stage is cancelled whether or not it is running for the id. The info, folder and
     * listeners for the id stay registered.
     */
    public void cancel(String id) {
        uploader.cancel(id);
        downloader.cancel(id, false);
        TaskPoller poller = pollers.remove(id);
        if (poller != null) {
            poller.cancel();
        }
    }

    public void clear() {
        for (String id : getIds()) {
            cancel(id);
        }
        // Only the info map is emptied, so getIds returns an empty list afterwards while the other
        // maps keep their entries.
        infos.clear();
    }

    /**
     * Returns a copy, so later changes to the pool do not appear in the list.
     */
    public List<String> getIds() {
        return new ArrayList<>(infos.keySet());
    }
}
