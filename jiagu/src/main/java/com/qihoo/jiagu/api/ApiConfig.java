/*
 * Builds a new requester on every call, taking the user agent from AppConfig at that moment.
 */
package com.qihoo.jiagu.api;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.HttpRequesterBuilder;

public final class ApiConfig {
    public static HttpRequester createRequester() {
        return new HttpRequesterBuilder().setUserAgent(AppConfig.getUserAgent()).build();
    }
}
