package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.ui.Dialogs;

/** Tells the user that an unsigned or debug-signed APK needs a saved key first. */
class PromptTask implements Runnable {
    final ApkTaskManager manager;
    final String message;
    final String file;
    final ApkInfo apkInfo;

    PromptTask(ApkTaskManager manager, String message, String file, ApkInfo apkInfo) {
        this.manager = manager;
        this.message = message;
        this.file = file;
        this.apkInfo = apkInfo;
    }

    @Override
    public void run() {
        Dialogs.showError(ApkTaskManager.ui, "", file + "\n" + message);
    }
}
