/*
 * Each instance owns one requester and tracks its downloads by id in a concurrent map. download
 * starts a request and stores it, and its callback forwards progress, success, errors and cancels
 * to the listener. The finish callback drops the id before telling the listener. cancel and remove
 * both look the id up in that map.
 */
package com.qihoo.jiagu.api.transfer.engine;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.net.download.listener.DownloadListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads a file per id and reports to the listener. */
public class Downloader {
    private final HttpRequester requester = ApiConfig.createRequester();
    private final Map<String, AsyncRequest<File>> running = new ConcurrentHashMap<>();

    public void download(HttpMethod method, String id, String url, String path, HttpRequest request, DownloadListener listener) {
        // getAbsoluteFile gives even a bare file name a parent directory, which is created before
        // writing.
        new File(path).getAbsoluteFile().getParentFile().mkdirs();
        running.put(id, requester.download(method, url, path, request, new Callback2<File>() {
            @Override
            public void onProgress(long done, long total) {
                // The flag is true while bytes remain: 500 of 1000 gives true, and 1000 of 1000
                // gives false.
                listener.onProgress(id, done, total, done < total);
            }

            @Override
            public void onSuccess(File file) {
                listener.onComplete(id, file);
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
                listener.onFinish(id);
            }
        }));
    }

    public void cancel(String id, boolean deleteFile) {
        AsyncRequest<File> request = running.get(id);
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Drops the id even when no finish callback has arrived yet; an unknown id does nothing.
     */
    public void remove(String id, boolean deleteFile) {
        cancel(id, deleteFile);
        running.remove(id);
    }
}
