package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendCodeListener implements ActionListener {
    final RegisterPanel panel;

    SendCodeListener(RegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.sendCode();
    }
}
