package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IconClearListener implements ActionListener {
    final AppInfoDialog dialog;

    IconClearListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.iconPreview, 0).set(null);
    }
}
