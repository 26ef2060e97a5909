package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Checks the field when it loses the focus. */
class SummaryFocusListener extends FocusAdapter {
    final AppInfoDialog dialog;

    SummaryFocusListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        dialog.validateSummary(false);
    }
}
