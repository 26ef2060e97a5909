package com.qihoo.jiagu.gui.account;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/** Picks a channel for channel copies (curkey 1) or drops it (0). */
class SelectionCellEditor extends DefaultCellEditor {
    final ChannelManagerPanel panel;
    final JCheckBox box;

    SelectionCellEditor(ChannelManagerPanel panel, JCheckBox box) {
        super(box);
        this.panel = panel;
        this.box = box;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        box.setSelected(Integer.valueOf(1).equals(value));
        return box;
    }

    @Override
    public Object getCellEditorValue() {
        panel.dataChanged = true;
        return box.isSelected() ? 1 : 0;
    }
}
