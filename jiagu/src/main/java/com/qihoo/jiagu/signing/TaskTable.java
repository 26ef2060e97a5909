package com.qihoo.jiagu.signing;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The APK list; only the action column takes clicks. */
class TaskTable extends JTable {
    final TaskListPanel panel;

    TaskTable(TaskListPanel panel, TableModel model) {
        super(model);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 7;
    }
}
