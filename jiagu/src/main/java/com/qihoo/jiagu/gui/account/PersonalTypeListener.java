package com.qihoo.jiagu.gui.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Picks the personal account type (the two types exclude each other). */
class PersonalTypeListener implements ActionListener {
    final RegisterPanel panel;

    PersonalTypeListener(RegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.personalRadio.setSelected(true);
        panel.enterpriseRadio.setSelected(false);
    }
}
