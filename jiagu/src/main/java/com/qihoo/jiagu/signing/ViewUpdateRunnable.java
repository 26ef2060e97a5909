package com.qihoo.jiagu.signing;

/** Shows the keys saved for the signed-in user. */
class ViewUpdateRunnable implements Runnable {
    final SigningPanel panel;

    ViewUpdateRunnable(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.loadSavedKeys();
    }
}
