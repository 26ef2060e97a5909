package com.qihoo.jiagu.ui.panel;

import com.qihoo.jiagu.ui.MainFrame;

/** The scan tab: the APKs handed in for a security scan. */
public class ScanPanel extends FilesPanel {
    final MainFrame owner;

    public ScanPanel(MainFrame owner) {
        super("安全扫描：把 APK 拖到这里");
        this.owner = owner;
    }

    public void initTable() {
        model.setRowCount(0);
    }
}
