package com.qihoo.jiagu.ui.appinfo;

import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.zip.ApkInfoHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Picks another APK for the listing; the form shows it and what was last filled for its package. */
class ChooseFileListener implements ActionListener {
    final AppInfoDialog dialog;

    ChooseFileListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("APK (*.apk)", "apk"));
        if (chooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
            ApkInfo apk = ApkInfoHelper.buildApkInfo(chooser.getSelectedFile().getPath());
            if (apk != null) {
                dialog.apkInfo = apk;
                dialog.loadCache(apk.getFilePackage());
            }
        }
    }
}
