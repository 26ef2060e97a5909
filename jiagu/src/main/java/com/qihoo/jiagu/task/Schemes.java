package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.net.response.sdk.StatusResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK task pool: one SdkDownloadTask per file. start uploads it in slices and fetches its job key, which makes
 * the progress listener enqueue it; enqueue polls the job, whose answer goes to the status callback; completeTask
 * checks the job and downloads the result into the output folder.
 */
public class Schemes {
    private final Map<String, SdkDownloadTask> tasks = new ConcurrentHashMap<>();
    private final Map<String, TaskListener> progress = new ConcurrentHashMap<>();

    public static String decode(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String wrap(String s) {
        return s;
    }

    public void submit(SdkInfo info, String dir) {
        SdkDownloadTask task = new SdkDownloadTask(info.getId());
        task.setSdkInfo(info, dir);
        tasks.put(info.getId(), task);
    }

    public void addListener(String id, TaskListener listener) {
        progress.put(id, listener);
        tasks.get(id).setTaskListener(listener);
    }

    @SuppressWarnings("unchecked")
    public void addListener(String id, HttpCallback<?> callback) {
        tasks.get(id).setCallback((HttpCallback<StatusResponse>) callback);
    }

    /** The download listener hears the result file; a saved file also completes the task. */
    public void addListener(String id, DownloadListener listener) {
        tasks.get(id).setDownloadListener(new DownloadListener() {
            @Override
            public void onSuccess(String taskId, File file) {
                listener.onSuccess(id, file);
                progress.get(id).onComplete(file.getPath(), 1, file.getPath(), true);
            }

            @Override
            public void onFailure(String taskId, int code, String message, boolean cancelled) {
                listener.onFailure(id, code, message, cancelled);
            }

            @Override
            public void onProgress(String taskId, long done, long total, boolean more) {
                listener.onProgress(id, total, done, more);
            }
        });
    }

    public void start(String id) {
        tasks.get(id).download();
    }

    public void enqueue(String id) {
        tasks.get(id).start();
    }

    public void completeTask(String id) {
        tasks.get(id).pause();
    }

    public void cancel(String id) {
        SdkDownloadTask task = tasks.remove(id);
        if (task != null) {
            task.cancel();
        }
    }

    public void clear() {
        for (String id : getIds()) {
            cancel(id);
        }
    }

    public List<String> getIds() {
        return new ArrayList<>(tasks.keySet());
    }
}
