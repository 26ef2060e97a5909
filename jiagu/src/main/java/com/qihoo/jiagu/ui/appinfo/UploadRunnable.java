package com.qihoo.jiagu.ui.appinfo;

/** Sends the listing off the Swing thread. */
class UploadRunnable implements Runnable {
    final AppInfoDialog dialog;
    final UploadTask task;

    UploadRunnable(AppInfoDialog dialog, UploadTask task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void run() {
        task.upload();
    }
}
