/*
 * Opens the task list's details view for its current selection when the view button is pressed.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewButtonListener implements ActionListener {
    final TaskListPanel panel;

    ViewButtonListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.showDetails();
    }
}
