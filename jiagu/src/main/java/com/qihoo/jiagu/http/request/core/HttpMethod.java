/*
 * The two verbs RequestTask.build tells apart: GET sends fields in the query, POST in a body.
 */
package com.qihoo.jiagu.http.request.core;

public enum HttpMethod {
    GET, POST
}
