package com.qihoo.jiagu.ui.appinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Shot1PickListener implements ActionListener {
    final AppInfoDialog dialog;

    Shot1PickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new PreviewLoadTask(dialog, dialog.shot1Preview, 1).run();
    }
}
