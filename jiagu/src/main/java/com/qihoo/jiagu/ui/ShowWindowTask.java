/*
 * Creates a new MainFrame and shows it each time it runs.
 */
package com.qihoo.jiagu.ui;

class ShowWindowTask implements Runnable {
    @Override
    public void run() {
        new MainFrame().setVisible(true);
    }
}
