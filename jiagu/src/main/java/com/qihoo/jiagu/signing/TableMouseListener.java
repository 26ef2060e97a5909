package com.qihoo.jiagu.signing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Right click opens the row menu; double click the task's details. */
class TableMouseListener extends MouseAdapter {
    final TaskListPanel panel;
    final FileListPanel sdkPanel;

    TableMouseListener(TaskListPanel panel) {
        this.panel = panel;
        this.sdkPanel = null;
    }

    TableMouseListener(FileListPanel sdkPanel) {
        this.panel = null;
        this.sdkPanel = sdkPanel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        mouseReleased(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (sdkPanel != null) {
            if (e.isPopupTrigger()) {
                sdkPanel.contextMenu.show(sdkPanel.table, e.getX(), e.getY());
            }
            return;
        }
        int row = panel.table.rowAtPoint(e.getPoint());
        if (e.isPopupTrigger() && row >= 0) {
            panel.updateMenuState(row);
            panel.contextMenu.show(panel.table, e.getX(), e.getY());
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            if (sdkPanel != null) {
                sdkPanel.showPropertiesDialog();
                return;
            }
            panel.showDetails();
        }
    }
}
