/*
 * Logs an APK event for each selected row of the task table, passing the key the panel gives for
 * that row.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditItemListener implements ActionListener {
    final TaskListPanel panel;

    EditItemListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // With no selection the array is empty and nothing is logged.
        for (int row : panel.table.getSelectedRows()) {
            panel.service.logApkEvent(panel.getKeyAt(row));
        }
    }
}
