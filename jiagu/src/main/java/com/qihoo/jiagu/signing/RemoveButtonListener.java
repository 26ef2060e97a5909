/*
 * Button action that removes the selected tasks from the list via
 * TaskListPanel.removeSelectedList.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveButtonListener implements ActionListener {
    final TaskListPanel panel;

    RemoveButtonListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.removeSelectedList();
    }
}
