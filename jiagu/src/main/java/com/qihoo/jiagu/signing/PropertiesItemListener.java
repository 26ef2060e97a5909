/*
 * Menu action that opens the file list's properties dialog through
 * FileListPanel.showPropertiesDialog.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertiesItemListener implements ActionListener {
    final FileListPanel panel;

    PropertiesItemListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.showPropertiesDialog();
    }
}
