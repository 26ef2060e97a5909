/*
 * Handles the add button of either the APK task list or the SDK list, chosen by constructor. It
 * opens a multi-select chooser filtered to APKs, or to aar, jar and so files, then hands the files
 * to the task panel or adds each one as a READY SdkInfo row.
 */
package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Stage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

class AddButtonListener implements ActionListener {
    /**
     * Exactly one of panel and sdkPanel is non-null, and actionPerformed tests panel to pick the
     * mode.
     */
    final TaskListPanel panel;
    final FileListPanel sdkPanel;

    AddButtonListener(TaskListPanel panel) {
        this.panel = panel;
        this.sdkPanel = null;
    }

    AddButtonListener(FileListPanel sdkPanel) {
        this.panel = null;
        this.sdkPanel = sdkPanel;
    }

    /** Adds each file to the SDK list and starts its protection. */
    static void addSdkFiles(FileListPanel sdkPanel, File[] files) {
        for (File f : files) {
            SdkInfo info = new SdkInfo();
            info.setFileMD5(ApkInfoHelper.fileMd5(f.getPath()));
            // The file's MD5 doubles as the record id, so the same file added twice gets the same
            // id.
            info.setId(info.getFileMD5());
            info.setFileName(f.getName());
            info.setFilePath(f.getPath());
            // The extension is the text after the last dot: "lib.aar" gives "aar". A name with no
            // dot gives the whole name, because lastIndexOf returns -1.
            info.setFileType(f.getName().substring(f.getName().lastIndexOf('.') + 1));
            info.setFileDate(DateUtil.now());
            info.setQid(AppConfig.getQid());
            info.setStatus(Stage.READY.getStatus());
            sdkPanel.model.add(info);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileFilter(panel != null ? new FileNameExtensionFilter("APK", "apk") : new FileNameExtensionFilter("SDK", "aar", "jar", "so"));
        // Cancelling or closing the dialog adds nothing.
        if (chooser.showOpenDialog(panel != null ? panel : sdkPanel) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        if (panel != null) {
            panel.addFiles(Arrays.asList(chooser.getSelectedFiles()));
        } else {
            addSdkFiles(sdkPanel, chooser.getSelectedFiles());
        }
    }
}
