/*
 * Bridges a raw string answer to a typed model. onSuccess(String) parses the body into the single
 * model instance and passes it through onResult to onSuccess(T), which subclasses override. A
 * parse failure goes to onError(-1, body) instead, and onResult is not called.
 */
package com.qihoo.jiagu.api.callback;

import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.http.request.callback.Callback2;

/** Reads the body into the model given at construction, then hands the model on. */
public class HttpCallback<T extends ResponseModel> extends Callback2<String> {
    protected final T result;

    public HttpCallback(T result) {
        this.result = result;
    }

    @Override
    public void onSuccess(String body) {
        try {
            result.parse(body);
        } catch (RuntimeException e) {
            onError(-1, body);
            return;
        }
        onResult(result);
    }

    public void onReceived() {
    }

    public void onCancelled() {
        onCancel();
    }

    public void onResult(T result) {
        onSuccess(result);
    }

    public void onSuccess(T result) {
    }
}
