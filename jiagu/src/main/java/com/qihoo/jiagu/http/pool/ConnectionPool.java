/*
 * Wraps a fixed thread pool: submit queues a task and shutdown stops the pool.
 */
package com.qihoo.jiagu.http.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads that run a requester's asynchronous calls. */
public class ConnectionPool {
    private final ExecutorService executor;

    public ConnectionPool(int size) {
        // A size of 0 or less still yields one thread; the threads are daemons named "http", so
        // they do not keep the JVM alive.
        executor = Executors.newFixedThreadPool(Math.max(1, size), r -> {
            Thread t = new Thread(r, "http");
            t.setDaemon(true);
            return t;
        });
    }

    public void submit(Runnable task) {
        executor.submit(task);
    }

    public void shutdown() {
        // Interrupts running tasks and drops queued ones; a submit after this is rejected by the
        // executor.
        executor.shutdownNow();
    }
}
