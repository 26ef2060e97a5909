package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** A new top category lists its sub-categories and tags. */
class CategoryChangeListener implements ItemListener {
    final AppInfoDialog dialog;

    CategoryChangeListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            dialog.refreshSubCategories();
        }
    }
}
