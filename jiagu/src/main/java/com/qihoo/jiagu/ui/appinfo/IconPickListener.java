package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IconPickListener implements ActionListener {
    final AppInfoDialog dialog;

    IconPickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.iconPreview, 0).run();
    }
}
