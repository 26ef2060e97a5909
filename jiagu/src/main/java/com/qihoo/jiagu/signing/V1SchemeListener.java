/*
 * Sets the v2 box to the opposite of v1 after every click on v1, so checking v1 clears v2 and
 * clearing v1 checks v2.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class V1SchemeListener implements ActionListener {
    final SigningPanel panel;

    V1SchemeListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.v2SchemeBox.setSelected(!panel.v1SchemeBox.isSelected());
    }
}
