/*
 * Runnable that asks, in a dialog over ApkTaskManager.ui, whether to add the APK's signature to
 * the saved signing info, then starts the APK's tasks.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.MulApk;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.gui.account.OwnerWindow;
import com.qihoo.jiagu.zip.ZipFileEntry;

import javax.swing.JOptionPane;

/**
 * 异步验证
 *
 */
class SignVerifyTask implements Runnable {
    final ApkInfo apkInfo;

    final ApkTaskManager manager;

    SignVerifyTask(ApkTaskManager manager, ApkInfo apkInfo) {
        this.manager = manager;
        this.apkInfo = apkInfo;
    }

    @Override
    public void run() {
        String tip = ZipFileEntry.getDefaultName("添加签名信息");
        String msg = MulApk.getDefaultName("不添加，继续加固");

        int i = Dialogs.show(ApkTaskManager.ui, "签名信息", "APK 的签名没有保存在签名信息中，加固后无法用它重新签名。是否现在添加？", new String[]{tip, msg});
        // The first option opens an OwnerWindow pre-filled with the APK's signature MD5, and any
        // other result skips it.
        if (i == JOptionPane.YES_OPTION) {
            OwnerWindow window = new OwnerWindow();
            String signMD5 = apkInfo.getSignMD5();
            window.setSignMD5(signMD5);
            window.setVisible(true);
        }
        // Reached on every path, so the tasks start whether or not the signature was added.
        manager.startApkTasks(apkInfo);

    }

}
