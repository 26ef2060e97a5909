/*
 * Clears the alias password field each time the alias combo box fires, so a password typed for one
 * alias is not kept for another.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AliasComboListener implements ActionListener {
    final SigningPanel panel;

    AliasComboListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.aliasPasswordField.setText("");
    }
}
