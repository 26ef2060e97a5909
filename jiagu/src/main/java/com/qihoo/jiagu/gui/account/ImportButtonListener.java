package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Imports channels from a text file the user picks. */
class ImportButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    ImportButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("导入渠道");
        chooser.setFileFilter(new FileNameExtensionFilter("渠道文件 (*.txt)", "txt"));
        if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION) {
            panel.importFromFile(chooser.getSelectedFile().getPath());
        }
    }
}
