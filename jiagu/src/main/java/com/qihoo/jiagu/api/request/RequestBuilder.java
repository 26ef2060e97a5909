package com.qihoo.jiagu.api.request;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.zip.RequestFactory;

/** The state of an H5 job, read synchronously. */
public class RequestBuilder {
    public static String buildRequest(String token) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", token);
        try {
            return ApiConfig.createRequester().execute(HttpMethod.GET, "/web/h5/status", request).getBody();
        } catch (Exception e) {
            return new org.json.JSONObject().put("code", -1).put("message", String.valueOf(e.getMessage())).toString();
        }
    }
}
