package com.qihoo.jiagu.net.download.listener;

import com.qihoo.jiagu.http.callback.ResultCallback;

import java.io.File;

/** What a file transfer reports (joins the DownloadListeners of the api.*, net.* packages). */
public interface DownloadListener {
    default void onStart(String id) {
    }

    default void onProgress(String id, long done, long total, boolean more) {
    }

    /** A finished download: saved, then complete, then success, for whichever the listener takes. */
    default void onComplete(String id, File file) {
        ResultCallback<File> result = new ResultCallback<>(file, 0, null);
        onFileSaved(id, file);
        onComplete(id, result);
        onSuccess(id, file);
        onSuccess(id, result);
    }

    default void onComplete(String id, ResultCallback<File> result) {
    }

    default void onSuccess(String id, File file) {
    }

    default void onSuccess(String id, ResultCallback<File> result) {
    }

    default void onFileSaved(String id, File file) {
    }

    default void onResult(String id, ResultCallback<File> result) {
    }

    default void onResult(String id, int code, String message, boolean done) {
    }

    default void onError(String id, int code, String message, boolean fatal) {
        onFailure(id, code, message, fatal);
    }

    default void onError(String id, ResultCallback<File> result) {
    }

    default void onFailure(String id, int code, String message, boolean cancelled) {
    }

    default void onFailure(String id) {
    }

    default void onFinish(String id) {
    }

    default void onCancel(String id) {
    }
}
