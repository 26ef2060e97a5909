package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Checks the field when it loses the focus. */
class FeaturesFocusListener extends FocusAdapter {
    final AppInfoDialog dialog;

    FeaturesFocusListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        dialog.validateFeatures(false);
    }
}
