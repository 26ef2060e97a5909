package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.http.request.AsyncRequest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The requests under way, so that switching user can cancel them. */
public final class RequestManager {
    static final Set<AsyncRequest<?>> RUNNING = ConcurrentHashMap.newKeySet();

    public static void add(AsyncRequest<?> request) {
        RUNNING.add(request);
    }

    public static void remove(AsyncRequest<?> request) {
        RUNNING.remove(request);
    }

    public static void cancelAll() {
        for (AsyncRequest<?> request : RUNNING) {
            request.cancel();
        }
        RUNNING.clear();
    }
}
