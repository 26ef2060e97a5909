package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.sign.SignListener;
import com.qihoo.jiagu.ui.Dialogs;

import javax.swing.SwingUtilities;

/** After an unsigned or debug APK is signed with the default key, it is added again as a signed one. */
class SignStartCallback implements SignListener {
    final ApkTaskManager manager;
    final String filePath;
    final ApkInfo apkInfo;
    final SignInfo signInfo;

    SignStartCallback(ApkTaskManager manager, String filePath, ApkInfo apkInfo, SignInfo signInfo) {
        this.manager = manager;
        this.filePath = filePath;
        this.apkInfo = apkInfo;
        this.signInfo = signInfo;
    }

    @Override
    public void onSuccess(String id, String outPath) {
        SwingUtilities.invokeLater(() -> manager.addFile(outPath));
    }

    @Override
    public void onError(String id, String message) {
        SwingUtilities.invokeLater(() -> Dialogs.showError(ApkTaskManager.ui, "", message));
    }
}
