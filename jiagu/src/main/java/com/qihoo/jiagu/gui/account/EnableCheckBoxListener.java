package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Turns channel copies on or off for the account; the form follows. */
class EnableCheckBoxListener implements ActionListener {
    final ChannelManagerPanel panel;

    EnableCheckBoxListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean on = panel.enableCheckBox.isSelected();
        AppConfig.setChannelFlags(on ? 1 : 0);
        panel.setFormEnabled(on);
    }
}
