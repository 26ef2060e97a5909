package com.qihoo.jiagu.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the main window (not by switching user) ends the program: showAndWait returns 0. */
class MainWindowListener extends WindowAdapter {
    final MainFrame frame;

    MainWindowListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        frame.unregisterListeners();
        synchronized (MainFrame.LOCK) {
            MainFrame.result.compareAndSet(2, 0);
            MainFrame.LOCK.notify();
        }
    }
}
