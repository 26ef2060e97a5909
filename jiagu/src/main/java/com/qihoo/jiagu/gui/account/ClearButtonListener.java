package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Removes the selected channels from the list. */
class ClearButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    ClearButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.deleteSelected();
    }
}
