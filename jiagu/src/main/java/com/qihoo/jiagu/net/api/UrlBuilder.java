package com.qihoo.jiagu.net.api;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.zip.RequestFactory;

/** The state of an SDK job, read synchronously. */
public class UrlBuilder {
    public static String build(String key) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", key);
        try {
            return ApiConfig.createRequester().execute(HttpMethod.GET, "/web/sdk/status", request).getBody();
        } catch (Exception e) {
            return new org.json.JSONObject().put("code", -1).put("message", String.valueOf(e.getMessage())).toString();
        }
    }
}
