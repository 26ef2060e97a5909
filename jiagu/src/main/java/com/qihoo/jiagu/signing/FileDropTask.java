package com.qihoo.jiagu.signing;

import java.io.File;
import java.util.List;

/** Hands each dropped or chosen file to the task manager, which checks and adds it. */
class FileDropTask implements Runnable {
    final TaskListPanel panel;
    final List<File> files;

    FileDropTask(TaskListPanel panel, List<File> files) {
        this.panel = panel;
        this.files = files;
    }

    @Override
    public void run() {
        for (File file : files) {
            panel.service.addFile(file.getAbsolutePath());
        }
    }
}
