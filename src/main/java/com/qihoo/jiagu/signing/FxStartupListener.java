/*
 * On each action event, starts the JavaFX runtime through PlatformImpl.startup with an FxStartTask
 * built from this listener.
 */
package com.qihoo.jiagu.signing;

import com.sun.javafx.application.PlatformImpl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FxStartupListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        PlatformImpl.startup(new FxStartTask(this));
    }

    FxStartupListener(FxOwner owner){
        this.owner = owner;
    }
    final FxOwner owner;
}
