/*
 * Process-wide notifier for TaskListener listeners, reached through getInstance.
 */
package com.qihoo.jiagu.event;

public class TaskNotifier extends Notifier<TaskListener> {
    private static final TaskNotifier INSTANCE = new TaskNotifier();

    public static TaskNotifier getInstance() {
        return INSTANCE;
    }
}
