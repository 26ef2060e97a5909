/*
 * Counterpart of KeyFileRadioListener for the new-key radio: it sets the key-file radio to the
 * opposite state, then lays out the form again, passing true when a new key is selected.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewKeyListener implements ActionListener {
    final SigningPanel panel;

    NewKeyListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.keyFileRadio.setSelected(!panel.newKeyRadio.isSelected());
        panel.updateLayout(panel.newKeyRadio.isSelected());
    }
}
