/*
 * Menu action that asks the task list panel to open the folder containing the selected task's
 * file.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenItemListener implements ActionListener {
    final TaskListPanel panel;

    OpenItemListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openContainingFolder();
    }
}
