package com.qihoo.jiagu.signing;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The SDK list; only the action column takes clicks. */
class FileTableModelListener extends JTable {
    final FileListPanel panel;

    FileTableModelListener(FileListPanel panel, TableModel model) {
        super(model);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 8;
    }
}
