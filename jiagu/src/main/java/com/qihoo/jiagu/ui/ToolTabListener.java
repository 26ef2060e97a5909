/*
 * Shows the main frame's card with index 4 when its tab button is pressed.
 */
package com.qihoo.jiagu.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolTabListener implements ActionListener {
    final MainFrame frame;

    ToolTabListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showCard(4);
    }
}
