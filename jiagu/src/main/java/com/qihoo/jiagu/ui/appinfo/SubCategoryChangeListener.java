package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** A new sub-category lists its leaf categories. */
class SubCategoryChangeListener implements ItemListener {
    final AppInfoDialog dialog;

    SubCategoryChangeListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            dialog.refreshLeafCombo();
        }
    }
}
