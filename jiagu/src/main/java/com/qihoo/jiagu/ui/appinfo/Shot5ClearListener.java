package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Shot5ClearListener implements ActionListener {
    final AppInfoDialog dialog;

    Shot5ClearListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.shot5Preview, 5).set(null);
    }
}
