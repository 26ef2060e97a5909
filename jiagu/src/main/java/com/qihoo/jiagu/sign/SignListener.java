package com.qihoo.jiagu.sign;

/** What signing reports (also met as UploadListener and ProgressListener). */
public interface SignListener {
    default void onError(String id, String path, String message) {
        onError(id, message);
    }

    default void onError(String id, String message) {
    }

    default void onFileUploaded(String id, String path, String outPath) {
    }

    default void onSuccess(String id, String outPath) {
    }
}
