/*
 * Keeps the two key-source radio buttons opposite when the key-file option is clicked, then lays
 * out the signing form again for the chosen mode.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyFileRadioListener implements ActionListener {
    final SigningPanel panel;

    KeyFileRadioListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.newKeyRadio.setSelected(!panel.keyFileRadio.isSelected());
        // updateLayout gets true when the new-key option ends up selected.
        panel.updateLayout(panel.newKeyRadio.isSelected());
    }
}
