package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Saves the channels and closes the window. */
class ConfirmButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    ConfirmButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.save()) {
            panel.dispose();
        }
    }
}
