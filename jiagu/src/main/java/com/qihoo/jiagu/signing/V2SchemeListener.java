/*
 * Mirrors the v1 listener: each click on v2 sets the v1 box to the opposite state, so one of the
 * two stays checked.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class V2SchemeListener implements ActionListener {
    final SigningPanel panel;

    V2SchemeListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.v1SchemeBox.setSelected(!panel.v2SchemeBox.isSelected());
    }
}
