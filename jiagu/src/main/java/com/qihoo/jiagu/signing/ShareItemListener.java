/*
 * Menu action that does the same as the share button: it calls checkOutputDir(1) on the task
 * panel's owner.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShareItemListener implements ActionListener {
    final TaskListPanel panel;

    ShareItemListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.owner.checkOutputDir(1);
    }
}
