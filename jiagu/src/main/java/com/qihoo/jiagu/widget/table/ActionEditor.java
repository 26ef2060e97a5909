package com.qihoo.jiagu.widget.table;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/** Shows the action while the cell is clicked; the value itself is never changed. */
public class ActionEditor<T> extends AbstractCellEditor implements TableCellEditor {
    final HoverTracker tracker;
    private Object value;

    public ActionEditor(HoverTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col) {
        this.value = value;
        return new JLabel(ActionRenderer.actionFor(value));
    }
}
