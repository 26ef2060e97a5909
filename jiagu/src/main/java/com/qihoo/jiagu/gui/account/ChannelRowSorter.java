package com.qihoo.jiagu.gui.account;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/** Sorts the channel table by any column but the selection. */
class ChannelRowSorter extends TableRowSorter<TableModel> {
    final ChannelManagerPanel panel;

    ChannelRowSorter(ChannelManagerPanel panel, TableModel model) {
        super(model);
        this.panel = panel;
        setSortable(4, false);
    }
}
