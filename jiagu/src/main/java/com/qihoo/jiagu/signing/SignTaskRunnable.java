/*
 * Replaces the whole log text with a header that holds the number of paths, so lines from earlier
 * runs are cleared.
 */
package com.qihoo.jiagu.signing;

/** Starts the log of a signing run. */
class SignTaskRunnable implements Runnable {
    final SigningPanel panel;
    final String[] apks;

    SignTaskRunnable(SigningPanel panel, String[] apks) {
        this.panel = panel;
        this.apks = apks;
    }

    @Override
    public void run() {
        panel.logArea.setText("开始签名 " + apks.length + " 个 APK\n");
    }
}
