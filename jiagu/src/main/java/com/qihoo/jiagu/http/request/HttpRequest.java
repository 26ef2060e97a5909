/*
 * Collects request parameters under string keys, mixing text values and File parts.
 * RequestTask.build later turns the text entries into query or form fields and the File entries
 * into multipart parts.
 */
package com.qihoo.jiagu.http.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters: text fields and file parts, sent as query, form or multipart. */
public class HttpRequest {
    /**
     * LinkedHashMap keeps first-insertion order; adding an existing key again replaces its value
     * but keeps its position.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, File file) {
        params.put(key, file);
    }

    public void addParam(String key, String value) {
        add(key, value);
    }

    public void set(String key, String value) {
        add(key, value);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
