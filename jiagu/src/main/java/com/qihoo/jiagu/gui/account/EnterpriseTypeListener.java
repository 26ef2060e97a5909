package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Picks the enterprise account type (the two types exclude each other). */
class EnterpriseTypeListener implements ActionListener {
    final RegisterPanel panel;

    EnterpriseTypeListener(RegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.enterpriseRadio.setSelected(true);
        panel.personalRadio.setSelected(false);
    }
}
