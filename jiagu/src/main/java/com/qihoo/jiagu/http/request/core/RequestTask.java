/*
 * Turns a method, an address and an HttpRequest's parameters into an Apache HttpUriRequest. build
 * resolves a leading-slash path against the server URL, splits the parameters into text fields and
 * file parts, then picks a GET query, a URL-encoded form or a multipart body.
 */
package com.qihoo.jiagu.http.request.core;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.HttpRequest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

/** One call: method, address (a path is taken under AppConfig.getServerUrl()) and parameters. */
public class RequestTask {
    private final HttpMethod method;
    private final String url;
    /**
     * May stay null, and build then sends no parameters.
     */
    private HttpRequest request;

    public RequestTask(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public void setRequest(HttpRequest request) {
        this.request = request;
    }

    public void applyRequest(HttpRequest request, AsyncRequest<?> asyncRequest) {
        setRequest(request);
    }

    public HttpUriRequest build() throws Exception {
        // A path such as "/upload" becomes AppConfig.getServerUrl() + "/upload"; any other string,
        // such as a full http address, is used as given.
        String address = url.startsWith("/") ? AppConfig.getServerUrl() + url : url;
        List<NameValuePair> fields = new ArrayList<>();
        // Each text value goes into both the field list and the multipart builder, so either body
        // can be chosen after the loop without a second pass.
        MultipartEntityBuilder multipart = MultipartEntityBuilder.create();
        boolean hasFile = false;
        if (request != null) {
            for (Map.Entry<String, Object> e : request.params.entrySet()) {
                if (e.getValue() instanceof File) {
                    hasFile = true;
                    multipart.addBinaryBody(e.getKey(), (File) e.getValue());
                } else if (e.getValue() != null) {
                    fields.add(new BasicNameValuePair(e.getKey(), e.getValue().toString()));
                    multipart.addTextBody(e.getKey(), e.getValue().toString(), ContentType.create("text/plain", StandardCharsets.UTF_8));
                }
            }
        }
        // File entries play no part in a GET: only text fields reach the query string.
        if (method == HttpMethod.GET) {
            return new HttpGet(new URIBuilder(address).addParameters(fields).build());
        }
        HttpPost post = new HttpPost(address);
        // A single File among the parameters makes the whole POST multipart, with text parts in
        // UTF-8; otherwise the fields are form-encoded in UTF-8.
        post.setEntity(hasFile ? multipart.build() : new UrlEncodedFormEntity(fields, StandardCharsets.UTF_8));
        return post;
    }
}
