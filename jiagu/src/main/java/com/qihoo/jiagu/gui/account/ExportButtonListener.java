package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** Exports the saved channels to a text file the user names. */
class ExportButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    ExportButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("导出渠道");
        if (chooser.showSaveDialog(panel) == JFileChooser.APPROVE_OPTION) {
            panel.exportToFile(chooser.getSelectedFile().getPath());
        }
    }
}
