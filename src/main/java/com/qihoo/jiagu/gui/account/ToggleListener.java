/*
 * Reacts to the dialog's option-six checkbox: saves its state as 1 or 0 through
 * AppConfig.saveOptionSix and shows tablePanel2 only while it is checked.
 */
package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {

    final SoSelectDialog dialog;

    ToggleListener(SoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AppConfig.saveOptionSix(dialog.optionSixBox.isSelected() ? 1 : 0);
        dialog.tablePanel2.setVisible(dialog.optionSixBox.isSelected());
    }
}
