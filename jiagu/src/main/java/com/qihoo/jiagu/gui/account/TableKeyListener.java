package com.qihoo.jiagu.gui.account;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Delete removes the selected channels; moving the selection fills the form. */
class TableKeyListener extends KeyAdapter {
    final ChannelManagerPanel panel;

    TableKeyListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            panel.deleteSelected();
        } else {
            panel.fillFormFromSelection();
        }
    }
}
