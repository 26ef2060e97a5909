/*
 * Shows the main frame's card with index 3 when its tab button is pressed.
 */
package com.qihoo.jiagu.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class H5TabListener implements ActionListener {
    final MainFrame frame;

    H5TabListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showCard(3);
    }
}
