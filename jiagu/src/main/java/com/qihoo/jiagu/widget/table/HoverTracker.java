package com.qihoo.jiagu.widget.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

/** Tracks the row under the mouse so that renderers can underline the hovered row's action. */
public class HoverTracker extends MouseMotionAdapter {
    final int cursor;
    int row = -1;

    public HoverTracker(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        int r = table.rowAtPoint(e.getPoint());
        if (r != row) {
            row = r;
            table.repaint();
        }
    }
}
