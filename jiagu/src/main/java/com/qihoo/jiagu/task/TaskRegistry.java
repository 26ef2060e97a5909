/*
 * Keeps DownloadTask objects by id and passes per-id setters and control calls to them, ignoring
 * unregistered ids. addTask always builds a fresh task, so adding an existing id replaces the old
 * entry without cancelling it. removeTask and cancelAll cancel before removing. decode is a
 * standalone XOR helper that touches no task state.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.net.download.listener.DownloadListener;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.api.response.task.StatusResponse;
import com.qihoo.jiagu.db.H5Info;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 下载任务存储池。
 */
public class TaskRegistry {
    
    //上一个下载任务标识
    private String lastTaskId;
    /**
     * Registered download tasks by id; getTask exposes them as FileTask for listener setup.
     */
    private HashMap<String, DownloadTask> tasks;

    public TaskRegistry() {
        tasks = new HashMap<String, DownloadTask>();
        lastTaskId = "";
    }

    public void setDownloadListener(String id, DownloadListener callback) {
        FileTask task = getTask(id);
        if (task != null) {
            task.setDownloadListener(callback);
        }
    }

    public void setTaskListener(String id, TaskListener listener) {
        FileTask task = getTask(id);
        if (task != null) {
            task.setTaskListener(listener);
        }
    }


    /**
     * 设置StatusReponse回调
     * @param id
     * @param callback
     */
    public void setStatusCallback(String id, HttpCallback<StatusResponse> callback) {
        FileTask task = getTask(id);
        if (task != null) {
            task.setInfoCallback(callback);
        }
    }

    public FileTask getTask(String id) {
        return tasks.get(id);
    }

    /**
     * Restarts the task, passing its own id back to it.
     */
    public void refreshTask(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.restart(id);
        }
    }

    /**
     * Delegates to the task's start method for this id.
     */
    public void finishTask(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.start();
        }
    }

    /**
     * 添加下载任务
     * @param apkInfo
     * @param token
     */
    public void addTask(H5Info apkInfo, String token) {
        // Example: calling addTask twice with the same H5Info id leaves only the second task in
        // the map; the first is not cancelled.
        lastTaskId = apkInfo.getId();
        DownloadTask node = new DownloadTask(lastTaskId);
        node.setInfo(apkInfo, token);
        tasks.put(lastTaskId, node);
    }


    public Set<String> getTaskIds() {
        return tasks.keySet();
    }

    public void cancelAll() {
        Set<Map.Entry<String, DownloadTask>> entrys = tasks.entrySet();
        for (Map.Entry entry : entrys) {
            DownloadTask task = (DownloadTask) entry.getValue();
            task.cancel();
        }
        tasks.clear();
    }

    /**
     * 移除下载任务
     * @param id
     */
    public void removeTask(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.cancel();
        }
        tasks.remove(id);
    }

    /**
     * Delegates to the task's pause method; unknown ids are ignored.
     */
    public void pauseTask(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }

    /**
     * Example: for a three-character string, positions 2 and 0 are XORed with '&' and position 1
     * with 'q'. The key depends on distance from the end, and applying decode twice gives back the
     * input. An empty string skips the loop and returns empty.
     */
    public static String decode(String s) {
        int e = s.length();
        char[] result = new char[e];
        int index = e - 1;

        // 从尾部起，交替与两个不同的值异或
        while (index >= 0) {
            char value = s.charAt(index);
            int next = index - 1;
            result[index] = (char)(value ^ '&');

            // For odd lengths the first character is handled by the '&' step and has no partner,
            // so the loop ends here.
            if (next < 0) {
                break;
            }

            index = index - 2;
            result[next] = (char)(s.charAt(next) ^ 'q');
        }

        return new String(result);
    }
}
