package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Shot2ClearListener implements ActionListener {
    final AppInfoDialog dialog;

    Shot2ClearListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.shot2Preview, 2).set(null);
    }
}
