package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Checks the field when it loses the focus. */
class DescriptionFocusListener extends FocusAdapter {
    final AppInfoDialog dialog;

    DescriptionFocusListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        dialog.validateDescription(false);
    }
}
