package com.qihoo.jiagu.api;

import com.qihoo.jiagu.api.request.RequestBuilder2;

/** Ends the signed-in session's connections: the next call starts on a new client. */
public final class ApiSession {
    public static void close() {
        RequestBuilder2.reset();
    }
}
