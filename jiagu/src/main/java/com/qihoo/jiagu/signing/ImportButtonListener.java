/*
 * Imports each aar, jar and so file sitting directly in a chosen folder into the SDK list, through
 * AddButtonListener.addSdkFiles; subfolders are not searched.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportButtonListener implements ActionListener {
    final FileListPanel panel;

    ImportButtonListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(panel) == javax.swing.JFileChooser.APPROVE_OPTION) {
            // matches needs the whole name to fit, so "x.jar" is taken but "x.jar.bak" is not. The
            // match is case-sensitive, so "X.JAR" is skipped.
            AddButtonListener.addSdkFiles(panel, chooser.getSelectedFile().listFiles(f -> f.getName().matches(".*\\.(aar|jar|so)")));
        }
    }
}
