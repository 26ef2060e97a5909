/*
 * Single shared notifier for SdkInfoListener listeners, created once when the class loads and
 * reached through getInstance.
 */
package com.qihoo.jiagu.event;

import com.qihoo.jiagu.listener.SdkInfoListener;

public class SdkPanelNotifier extends Notifier<SdkInfoListener> {
    private static final SdkPanelNotifier INSTANCE = new SdkPanelNotifier();

    public static SdkPanelNotifier getInstance() {
        return INSTANCE;
    }
}
