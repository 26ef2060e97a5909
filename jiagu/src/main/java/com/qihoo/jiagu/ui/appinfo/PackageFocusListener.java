package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Marks the package field while it is empty. */
class PackageFocusListener extends FocusAdapter {
    final AppInfoDialog dialog;

    PackageFocusListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        dialog.packageErrorLabel.setVisible(dialog.packageField.getText().isEmpty());
    }
}
