/*
 * Menu action that removes the selected entries by delegating to FileListPanel.deleteSelected.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteItemListener implements ActionListener {
    final FileListPanel panel;

    DeleteItemListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.deleteSelected();
    }
}
