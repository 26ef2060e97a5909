package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.zip.Logger;

/** Runs once JavaFX is up (its file choosers are used by the forms). */
class FxInitTask implements Runnable {
    final TaskListPanel panel;

    FxInitTask(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        Logger.info("JavaFX started");
    }
}
