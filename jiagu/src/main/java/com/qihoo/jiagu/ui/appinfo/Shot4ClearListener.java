package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Shot4ClearListener implements ActionListener {
    final AppInfoDialog dialog;

    Shot4ClearListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.shot4Preview, 4).set(null);
    }
}
