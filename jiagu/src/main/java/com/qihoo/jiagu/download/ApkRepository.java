/*
 * Contract over the APK task list, covering reloading, reading and changing the list, starting and
 * logging tasks, and checking for work still in progress.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.ApkInfo;

import java.util.ArrayList;
import java.util.List;

/** The APK task list as ApkTaskManager offers it. */
public interface ApkRepository {
    void reload();

    List<ApkInfo> getApkInfos();

    void addFile(String file);

    void startApkTasks(ApkInfo apkInfo);

    void removeApks(List<String> apkIds);

    void clear();

    void logApkEvent(String apkId);

    boolean hasRunningTask();
}
