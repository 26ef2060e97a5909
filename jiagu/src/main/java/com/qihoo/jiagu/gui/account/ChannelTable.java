package com.qihoo.jiagu.gui.account;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The channel table: only the selection column can be edited in place. */
class ChannelTable extends JTable {
    final ChannelManagerPanel panel;

    ChannelTable(ChannelManagerPanel panel, TableModel model) {
        super(model);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return isEnabled() && convertColumnIndexToModel(column) == 4;
    }
}
