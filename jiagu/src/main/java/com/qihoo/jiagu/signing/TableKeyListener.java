/*
 * Acts on the release of the Delete key in a table. If the SDK file list was given to the
 * constructor, its selection is deleted; otherwise the task list removes its selected rows.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The Delete key removes the selected tasks. */
class TableKeyListener extends KeyAdapter {
    final TaskListPanel panel;
    final FileListPanel sdkPanel;

    TableKeyListener(TaskListPanel panel) {
        this.panel = panel;
        this.sdkPanel = null;
    }

    TableKeyListener(FileListPanel sdkPanel) {
        this.panel = null;
        this.sdkPanel = sdkPanel;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Any key other than Delete is ignored.
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            if (sdkPanel != null) {
                sdkPanel.deleteSelected();
            } else {
                panel.removeSelectedList();
            }
        }
    }
}
