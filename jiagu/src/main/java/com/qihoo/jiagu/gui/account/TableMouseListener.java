package com.qihoo.jiagu.gui.account;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a channel fills the form with it. */
class TableMouseListener extends MouseAdapter {
    final ChannelManagerPanel panel;

    TableMouseListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.fillFormFromSelection();
    }
}
