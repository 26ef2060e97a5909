package com.qihoo.jiagu.widget.table;

import com.qihoo.jiagu.zip.ResultCodes;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.StatusUtil;
import com.qihoo.jiagu.zip.TaskStatus;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** The action column: what a click on the row offers for the task's state (APK task codes, or SDK/H5 stage codes 20xxx). */
public class ActionRenderer extends DefaultTableCellRenderer {
    final HoverTracker tracker;

    public ActionRenderer(HoverTracker tracker) {
        this.tracker = tracker;
    }

    static String actionFor(Object value) {
        int code = value instanceof Integer ? (Integer) value : 0;
        if (code >= Stage.READY.getCode()) {
            return new String[]{"打开", "重试", ""}[ResultCodes.categorize(code)];
        }
        if (code >= TaskStatus.FAILED.getCode()) {
            return "重试";
        }
        return StatusUtil.isFinished(code) ? "打开" : "";
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
        String text = actionFor(value);
        return super.getTableCellRendererComponent(table, row == tracker.row ? "<html><u>" + text + "</u></html>" : text, selected, focus, row, col);
    }
}
