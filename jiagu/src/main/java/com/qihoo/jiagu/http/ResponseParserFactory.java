/*
 * Makes every connection parse responses with a ResponseParser and a ResponseLineParser, both
 * given this factory, which in turn holds the HttpRequester that created it.
 */
package com.qihoo.jiagu.http;

import org.apache.http.HttpResponse;
import org.apache.http.config.MessageConstraints;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.conn.DefaultHttpResponseParserFactory;
import org.apache.http.io.HttpMessageParser;
import org.apache.http.io.SessionInputBuffer;

class ResponseParserFactory extends DefaultHttpResponseParserFactory {
    final HttpRequester requester;

    ResponseParserFactory(HttpRequester requester) {
        this.requester = requester;
    }

    /**
     * Called by the connection factory for each new connection; the response factory is always the
     * default one, and constraints are passed through unchanged.
     */
    public HttpMessageParser<HttpResponse> create(SessionInputBuffer buffer, MessageConstraints constraints) {
        ResponseLineParser lineParser = new ResponseLineParser(this);
        return new ResponseParser(this, buffer, lineParser, DefaultHttpResponseFactory.INSTANCE, constraints);
    }
}
