/*
 * A menu action that starts signing for every selected row of the task list. It looks up each
 * row's APK by its key and signs that APK's file.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignItemListener implements ActionListener {
    final TaskListPanel panel;

    SignItemListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (int row : panel.table.getSelectedRows()) {
            com.qihoo.jiagu.db.ApkInfo apk = panel.service.findApk(panel.getKeyAt(row));
            panel.service.startSigning(apk.getFilePath(), apk);
        }
    }
}
