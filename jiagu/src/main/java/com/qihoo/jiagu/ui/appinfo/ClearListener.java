package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clears the data package path. */
class ClearListener implements ActionListener {
    final AppInfoDialog dialog;

    ClearListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.pathField.setText("");
    }
}
