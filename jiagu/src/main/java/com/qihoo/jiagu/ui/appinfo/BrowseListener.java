package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** Picks the data package that goes with the app. */
class BrowseListener implements ActionListener {
    final AppInfoDialog dialog;

    BrowseListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
            dialog.pathField.setText(chooser.getSelectedFile().getPath());
        }
    }
}
