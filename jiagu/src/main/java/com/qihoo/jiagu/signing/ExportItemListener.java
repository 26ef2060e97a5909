/*
 * Copies the selected SDK entry's file, found by its file name in the configured output directory,
 * into a folder the user picks, overwriting a file of the same name there.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportItemListener implements ActionListener {
    final FileListPanel panel;

    ExportItemListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = panel.table.getSelectedRow();
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        // The row check runs first, so with no selected row the dialog is never shown.
        if (row >= 0 && chooser.showSaveDialog(panel) == javax.swing.JFileChooser.APPROVE_OPTION) {
            // Column 0 holds the record id used to find the entry in the model.
            String name = panel.model.findById((String) panel.table.getValueAt(row, 0)).getFileName();
            try {
                java.nio.file.Files.copy(new java.io.File(com.qihoo.jiagu.AppConfig.getOutputDir(), name).toPath(),
                        new java.io.File(chooser.getSelectedFile(), name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException ex) {
                // A missing source or an unwritable target shows an error dialog with the
                // exception message.
                com.qihoo.jiagu.ui.Dialogs.showError(panel, "", String.valueOf(ex.getMessage()));
            }
        }
    }
}
