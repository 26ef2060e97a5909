package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.widget.table.SoCellRenderer;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/** The channel key column: shown with its full text as tooltip (a key of two pairs is long). */
class ChannelCellEditor extends DefaultCellEditor implements TableCellRenderer {
    final ChannelManagerPanel panel;
    private final SoCellRenderer renderer = new SoCellRenderer();

    ChannelCellEditor(ChannelManagerPanel panel) {
        super(new JTextField());
        this.panel = panel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
