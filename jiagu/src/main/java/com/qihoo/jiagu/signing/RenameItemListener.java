/*
 * Renames the selected SDK entry: it prompts with the current file name, saves the new name on the
 * record through the model, and repaints the table.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameItemListener implements ActionListener {
    final FileListPanel panel;

    RenameItemListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            com.qihoo.jiagu.db.SdkInfo info = panel.model.findById((String) panel.table.getValueAt(row, 0));
            String name = javax.swing.JOptionPane.showInputDialog(panel, "新文件名", info.getFileName());
            // Cancel returns null and blank input is refused, so only non-blank text changes the
            // name.
            if (name != null && !name.isBlank()) {
                info.setFileName(name);
                panel.model.update(info);
                panel.table.repaint();
            }
        }
    }
}
