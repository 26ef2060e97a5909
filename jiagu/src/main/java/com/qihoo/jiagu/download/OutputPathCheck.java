/*
 * Runnable that shows a choice dialog over the manager's shared ui. For choice 0 it opens the
 * output directory and shows an error dialog if opening fails; any other choice does nothing.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.service.api.callback.Callback2;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.FileUtils2;

class OutputPathCheck implements Runnable {

    final ApkTaskManager manager;

    OutputPathCheck(ApkTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int approve = Dialogs.choose(ApkTaskManager.ui, "", Callback2.text("加固完成，是否打开输出目录？"));
        if (approve == 0) {
            boolean isOpen = FileUtils2.openFile(
                    AppConfig.getOutputDir());
            if (!isOpen) {
                Dialogs.showError(ApkTaskManager.ui, "", "\u8f93\u51fa\u8def\u5f84\u4e0d\u5b58\u5728");
            }
        }
    }
}
