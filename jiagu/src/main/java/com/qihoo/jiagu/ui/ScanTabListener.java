/*
 * Shows the main frame's card with index 1 when its tab button is pressed.
 */
package com.qihoo.jiagu.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScanTabListener implements ActionListener {
    final MainFrame frame;

    ScanTabListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showCard(1);
    }
}
