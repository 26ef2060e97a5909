package com.qihoo.jiagu.widget.table;

import java.awt.Color;

/** The status column: failures in red. */
public class StatusRenderer extends SoCellRenderer {
    @Override
    protected void setValue(Object value) {
        super.setValue(value);
        String text = value == null ? "" : value.toString();
        setForeground(text.contains("失败") || text.contains("错误") ? Color.RED : null);
    }
}
