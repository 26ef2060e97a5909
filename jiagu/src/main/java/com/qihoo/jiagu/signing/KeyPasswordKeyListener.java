package com.qihoo.jiagu.signing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Reads the keystore's aliases again as its path or password is typed. */
class KeyPasswordKeyListener extends KeyAdapter {
    final SigningPanel panel;

    KeyPasswordKeyListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        panel.loadAliases();
    }
}
