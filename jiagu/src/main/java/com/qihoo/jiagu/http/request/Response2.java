/*
 * Immutable pair of an HTTP status code and the whole response body as text, as built by
 * SyncTask.execute.
 */
package com.qihoo.jiagu.http.request;

public class Response2 {
    private final int status;
    private final String body;

    public Response2(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
