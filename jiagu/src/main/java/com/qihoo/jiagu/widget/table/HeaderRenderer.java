package com.qihoo.jiagu.widget.table;

import com.qihoo.jiagu.constant.ColorScheme;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Table header cells: centred or left, with a given height and left inset. */
public class HeaderRenderer extends DefaultTableCellRenderer {
    private final int height;

    public HeaderRenderer() {
        this(true, 38, 0);
    }

    public HeaderRenderer(boolean centred, int height, int inset) {
        this.height = height;
        setHorizontalAlignment(centred ? JLabel.CENTER : JLabel.LEFT);
        setBorder(javax.swing.BorderFactory.createEmptyBorder(0, inset, 0, 0));
        setBackground(ColorScheme.LIGHT_GRAY);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
        setText(value == null ? "" : value.toString());
        setPreferredSize(new Dimension(0, height));
        return this;
    }
}
