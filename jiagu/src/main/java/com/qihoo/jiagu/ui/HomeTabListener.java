/*
 * Shows the main frame's card with index 0 when its tab button is pressed.
 */
package com.qihoo.jiagu.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HomeTabListener implements ActionListener {
    final MainFrame frame;

    HomeTabListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showCard(0);
    }
}
