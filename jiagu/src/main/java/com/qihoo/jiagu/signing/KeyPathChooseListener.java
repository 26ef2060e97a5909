/*
 * Lets the user pick a keystore file, puts its path in the key path field and reloads the alias
 * list at once.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyPathChooseListener implements ActionListener {
    final SigningPanel panel;

    KeyPathChooseListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        if (chooser.showOpenDialog(panel) == javax.swing.JFileChooser.APPROVE_OPTION) {
            panel.keyPathField.setText(chooser.getSelectedFile().getPath());
            // Runs after the field is set, so the aliases come from the newly chosen file.
            panel.loadAliases();
        }
    }
}
