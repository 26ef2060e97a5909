package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The window's life: on opening, the form shows the APK and what was last filled for its package. */
class WindowCloseListener extends WindowAdapter {
    final AppInfoDialog dialog;

    WindowCloseListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        if (dialog.apkInfo != null) {
            dialog.loadCache(dialog.apkInfo.getFilePackage());
        }
    }
}
