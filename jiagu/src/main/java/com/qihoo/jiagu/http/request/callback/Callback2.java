package com.qihoo.jiagu.http.request.callback;

/** What a caller hears of one request; every step is optional. Called on the Swing thread. */
public abstract class Callback2<T> {
    public void onStart() {
    }

    public void onSuccess(T result) {
    }

    public void onError(int code, String message) {
        onFailure(code, message);
    }

    public void onFailure(int code, String message) {
    }

    public void onProgress(long done, long total) {
    }

    public void onCancel() {
    }

    public void onFinish() {
    }
}
