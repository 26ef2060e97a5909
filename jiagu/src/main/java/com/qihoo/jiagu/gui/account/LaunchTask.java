package com.qihoo.jiagu.gui.account;

import java.util.concurrent.atomic.AtomicInteger;

/** Shows the profile form on its own (RegisterPanel.main). */
class LaunchTask implements Runnable {
    @Override
    public void run() {
        new RegisterPanel().showDialog(new AtomicInteger(0));
    }
}
