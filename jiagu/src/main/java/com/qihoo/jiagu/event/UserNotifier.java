/*
 * Shared notifier for UserListener listeners; notifyExit calls onExit on each listener registered
 * at that moment.
 */
package com.qihoo.jiagu.event;

public class UserNotifier extends Notifier<UserListener> {
    private static final UserNotifier INSTANCE = new UserNotifier();

    public static UserNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyExit() {
        notifyAll(UserListener::onExit);
    }
}
