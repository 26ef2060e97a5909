package com.qihoo.jiagu.http.callback;

/** The outcome of a transfer: its result (the file) or why there is none. */
public class ResultCallback<T> {
    public final T result;
    public final int code;
    public final String message;

    public ResultCallback(T result, int code, String message) {
        this.result = result;
        this.code = code;
        this.message = message;
    }
}
