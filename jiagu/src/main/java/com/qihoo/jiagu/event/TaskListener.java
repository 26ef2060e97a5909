package com.qihoo.jiagu.event;

/** Events for the main window's panels; the int picks the panel (1 home, 2 scan, 3 SDK, 4 H5). */
public interface TaskListener {
    void onStateChanged(int panel);

    void onPanelEvent(int panel);

    void onAction(int panel);

    void checkOutputDir(int panel);
}
