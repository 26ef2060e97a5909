/*
 * Files panel for H5 packages, tied to the main frame. reset clears the table selection, and
 * showDetails puts the selected row's second column in a message dialog.
 */
package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.ui.panel.FilesPanel;

/** The H5 tab: the H5 packages handed in for protection. */
public class FileListOwner extends FilesPanel {
    public final MainFrame target;

    public FileListOwner(MainFrame target) {
        super("H5 加固：把 H5 文件拖到这里");
        this.target = target;
    }

    public void reset() {
        table.clearSelection();
    }

    public void showDetails() {
        int row = table.getSelectedRow();
        // Nothing is shown when no row is selected, since the row is then -1.
        if (row >= 0) {
            com.qihoo.jiagu.ui.Dialogs.showMessage(this, "", String.valueOf(model.getValueAt(row, 1)));
        }
    }
}
