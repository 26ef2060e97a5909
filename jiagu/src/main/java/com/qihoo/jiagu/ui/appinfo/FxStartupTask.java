package com.qihoo.jiagu.ui.appinfo;

import com.qihoo.jiagu.zip.Logger;

/** Runs once JavaFX is up for the form's pickers. */
class FxStartupTask implements Runnable {
    final AppInfoDialog dialog;

    FxStartupTask(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Logger.info("JavaFX started");
    }
}
