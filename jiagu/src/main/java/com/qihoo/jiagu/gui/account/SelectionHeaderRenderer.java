package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.db.ChannelInfo;
import com.qihoo.jiagu.widget.StyledCheckBox;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/** The selection column's header: a check box that picks or drops every channel. */
class SelectionHeaderRenderer extends MouseAdapter implements TableCellRenderer {
    final ChannelManagerPanel panel;
    final StyledCheckBox box = new StyledCheckBox("选择");

    SelectionHeaderRenderer(ChannelManagerPanel panel, JTableHeader header) {
        this.panel = panel;
        box.setHorizontalAlignment(SwingConstants.CENTER);
        header.addMouseListener(this);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean all = !ChannelManagerPanel.channelList.isEmpty();
        for (ChannelInfo channel : ChannelManagerPanel.channelList) {
            all &= channel.getCurkey() == 1;
        }
        box.setSelected(all);
        return box;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JTableHeader header = (JTableHeader) e.getSource();
        if (!header.getTable().isEnabled() || header.getTable().convertColumnIndexToModel(header.columnAtPoint(e.getPoint())) != 4) {
            return;
        }
        int curkey = box.isSelected() ? 0 : 1;
        for (ChannelInfo channel : ChannelManagerPanel.channelList) {
            channel.setCurkey(curkey);
        }
        panel.dataChanged = true;
        header.getTable().repaint();
        header.repaint();
    }
}
