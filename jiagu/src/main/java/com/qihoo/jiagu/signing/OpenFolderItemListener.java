/*
 * Menu action that opens the folder of the file list's selection through FileListPanel.openFolder.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFolderItemListener implements ActionListener {
    final FileListPanel panel;

    OpenFolderItemListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openFolder();
    }
}
