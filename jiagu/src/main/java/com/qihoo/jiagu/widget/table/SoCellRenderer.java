package com.qihoo.jiagu.widget.table;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/** Default cell: centred text, with the full text as tooltip. */
public class SoCellRenderer extends DefaultTableCellRenderer {
    public SoCellRenderer() {
        setHorizontalAlignment(JLabel.CENTER);
    }

    @Override
    protected void setValue(Object value) {
        super.setValue(value);
        setToolTipText(value == null ? null : value.toString());
    }
}
