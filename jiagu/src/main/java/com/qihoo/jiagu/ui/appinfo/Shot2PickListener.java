package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Shot2PickListener implements ActionListener {
    final AppInfoDialog dialog;

    Shot2PickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.shot2Preview, 2).run();
    }
}
