/*
 * Keeps ApkTask objects in a map keyed by task id and passes each per-id call on to the matching
 * task. Calls with an id that was never registered do nothing. register must run first for an id:
 * on first sight it creates and initialises the task with the configured output directory and
 * package key, and on later calls it only refreshes progress and steps. removeTask and cancelAll
 * cancel tasks before dropping them from the map, while stopTask and cancelTask leave the entry in
 * place.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.sdk.SdkCallback;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.sign.SignListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * apk任务存储池。
 */
public class ApkTaskRegistry {
    /**
     * Id of the most recently registered task; it is written and read only inside register.
     */
    private String lastTaskId;
    /**
     * Every registered task by id; getTask exposes entries as ApkTaskHandle for listener setup,
     * while control methods use the ApkTask type directly.
     */
    private HashMap<String, ApkTask> tasks;

    public ApkTaskRegistry() {
        tasks = new HashMap<String, ApkTask>();
        lastTaskId = "";
    }

    public void stopTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.release();
        }
    }

    public void setProgressListener(String id, SignListener callback) {
        ApkTaskHandle task = getTask(id);
        if (task != null) {
            task.setOutputListener(callback);
        }
    }

    /**
     * Cancels the task if present, then removes the id regardless, so removing an unknown id
     * leaves the map unchanged.
     */
    public void removeTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.cancel();
        }
        tasks.remove(id);
    }

    public void setDownloadListener(String id, DownloadListener callback) {
        ApkTaskHandle task = getTask(id);
        if (task != null) {
            task.setKeyProvider(callback);
        }
    }

    public void start(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.start();
        }
    }

    public void setChannelListener(String id, SdkCallback channelListener) {
        ApkTaskHandle task = getTask(id);
        if (task != null) {
            task.setSdkCallback(channelListener);
        }
    }

    /**
     * Delegates to the task's finish method for this id.
     */
    public void resumeTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.finish();
        }
    }

    /**
     * Delegates to the task's pause method for this id.
     */
    public void startTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }


    public void cancelTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.stopTask();
        }
    }

    /**
     * Cancels every task while walking the entry set and clears the map only after the loop, since
     * removing entries during the loop would break the iteration.
     */
    public void cancelAll() {
        Set<Map.Entry<String, ApkTask>> entrys = tasks.entrySet();
        for (Map.Entry<String, ApkTask> entry : entrys) {
            ApkTask task = entry.getValue();
            task.cancel();
        }
        tasks.clear();
    }

    public void setUploadCallback(String id, HttpCallback<TaskStatusResponse> callback) {
        ApkTaskHandle task = getTask(id);
        if (task != null) {
            task.setTaskCallback(callback);
        }
    }

    public void updateFilePath(String id, String filePath) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.setFilePath(filePath);
        }
    }

    public void setTaskListener(String id, TaskListener callback) {
        ApkTaskHandle task = getTask(id);
        if (task != null) {
            task.setNotifier(callback);
        }
    }

    public void applySign(String id, SignInfo signInfo, Integer state, Boolean isSign) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.setSignOptions(signInfo, state, isSign);
        }
    }

    public ApkTaskHandle getTask(String id) {
        return tasks.get(id);
    }

    /**
     * Delegates to the task's startTask method for this id.
     */
    public void finishTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.startTask();
        }
    }

    public void restartTask(String id) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.restart();
        }
    }

    /** Signs one packed copy (a channel copy, or the APK itself) of the task. */
    public void queueTask(String id, String copyId) {
        ApkTask task = tasks.get(id);
        if (task != null) {
            task.processById(copyId);
        }
    }

    /**
     * Returns the map's live key view, so it reflects later register and remove calls, and
     * deleting a key through it drops the task without cancelling it.
     */
    public Set<String> getTaskIds() {
        return tasks.keySet();
    }

    /**
     * Example: registering id A twice creates and initialises one task on the first call; the
     * second call only copies status and steps from the new ApkInfo, keeping the output dir and
     * package key from the first init. A new task gets its progress but not its steps here.
     */
    public void register(ApkInfo apkInfo) {
        lastTaskId = apkInfo.getId();
        ApkTaskHandle node = getTask(lastTaskId);
        if (node != null) {
            node.setProgress(apkInfo.getTaskstatus());
            node.setSteps(apkInfo.getTaskSteps());
        } else {
            ApkTask task = new ApkTask(lastTaskId);
            task.init(apkInfo, AppConfig.getOutputDir() + File.separator, AppConfig.getPackageKey());
            task.setProgress(apkInfo.getTaskstatus());
            tasks.put(lastTaskId, task);
        }
    }


}
