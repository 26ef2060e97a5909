package com.qihoo.jiagu.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A list of listeners that an event is handed to. */
public class Notifier<L> {
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(L listener) {
        listeners.add(listener);
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public void notifyAll(Consumer<L> event) {
        listeners.forEach(event);
    }
}
