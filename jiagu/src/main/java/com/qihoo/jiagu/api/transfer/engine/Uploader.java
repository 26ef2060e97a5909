/*
 * Sends a file as a multipart POST and turns the JSON answer into TaskListener calls keyed by a
 * caller-chosen id. Each in-flight call is held in running from upload until its onFinish, and
 * that is the only window in which cancel and remove can reach it.
 */
package com.qihoo.jiagu.api.transfer.engine;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.HttpMethod;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Uploads a file as a multipart field; the answer's key completes the upload. */
public class Uploader {
    private final HttpRequester requester = ApiConfig.createRequester();
    private final Map<String, AsyncRequest<String>> running = new ConcurrentHashMap<>();

    public void upload(String id, String url, HttpRequest request, String field, String path, TaskListener listener) {
        // Adds the file to the request object the caller passed in, so that object now carries
        // this field.
        request.add(field, new File(path));
        running.put(id, requester.request(HttpMethod.POST, url, request, new Callback2<String>() {
            @Override
            public void onStart() {
                listener.onStatus(id);
            }

            @Override
            public void onSuccess(String body) {
                JSONObject json = new JSONObject(body);
                // A missing code reads as -1, so only an explicit 0 counts as success; for
                // example, {"code":0,"key":"k"} completes with key k.
                if (json.optInt("code", -1) == 0) {
                    listener.onComplete(id, json.optString("key"));
                } else {
                    listener.onError(id, json.optInt("code", -1), json.optString("message"), true);
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(id, code, message, true);
            }

            @Override
            public void onCancel() {
                listener.onCancel(id);
            }

            @Override
            public void onFinish() {
                running.remove(id);
            }
        }));
    }

    /**
     * Does nothing for an id that is unknown or already finished.
     */
    public void cancel(String id) {
        AsyncRequest<String> request = running.get(id);
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Drops the record at once instead of waiting for onFinish to do it.
     */
    public void remove(String id) {
        cancel(id);
        running.remove(id);
    }
}
