package com.qihoo.jiagu.api.listener.task;

/**
 * What a task reports while it uploads, is protected and is queried (also met as TaskErrorNotifier,
 * TaskStateListener and the net.* TaskListeners). Each implementer picks the events it needs.
 */
public interface TaskListener {
    default void onStart(String id) {
    }

    /** A transfer has started (the engines report it as onStatus). */
    default void onStatus(String status) {
        onStart(status);
    }

    default void onProgress(String id, long done, long total) {
    }

    default void onKeyReady(String id, String key) {
    }

    default void onComplete(String id, String key) {
        onInfoReady(id, key);
    }

    /** The H5 pool's names: a job token handed out, a failure, a message, a pause. */
    default void onInfoReady(String id, String info) {
    }

    /** The SDK list hears a failure as its message, then the failed state. */
    default void onTaskError(String id, int code, String message, boolean cancelled) {
        onMessage(code, message);
        onFailed(id);
    }

    default void onStatus(int code, String message) {
    }

    default void onPause(String id) {
    }

    default void onComplete(String id, int code, String message, boolean done) {
    }

    default void onResult(String id, int code, String message, boolean done) {
        onTaskError(id, code, message, done);
    }

    default void onError(int code, String message) {
        onStatus(code, message);
    }

    default void onError(String id, int code, String message, boolean fatal) {
        onResult(id, code, message, fatal);
    }

    default void notifyError(String id, int code, String message, boolean fatal) {
        onError(id, code, message, fatal);
    }

    default void onMessage(int code, String message) {
    }

    default void onFailed(String id) {
    }

    default void onCancel(String id) {
    }

    default void onClose(String id) {
    }
}
