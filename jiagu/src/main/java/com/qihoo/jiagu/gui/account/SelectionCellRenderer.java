package com.qihoo.jiagu.gui.account;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** Shows whether a channel is picked for channel copies. */
class SelectionCellRenderer implements TableCellRenderer {
    final ChannelManagerPanel panel;
    final JRadioButton button;

    SelectionCellRenderer(ChannelManagerPanel panel, JRadioButton button) {
        this.panel = panel;
        this.button = button;
        button.setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        button.setSelected(Integer.valueOf(1).equals(value));
        button.setEnabled(table.isEnabled());
        return button;
    }
}
