/*
 * Response parser that tolerates non-status lines arriving before the status line.
 */
package com.qihoo.jiagu.http;

import org.apache.http.HttpResponseFactory;
import org.apache.http.config.MessageConstraints;
import org.apache.http.impl.conn.DefaultHttpResponseParser;
import org.apache.http.io.SessionInputBuffer;
import org.apache.http.message.LineParser;
import org.apache.http.util.CharArrayBuffer;

class ResponseParser extends DefaultHttpResponseParser {
    /**
     * Back-reference to the factory that created this parser.
     */
    final ResponseParserFactory parserFactory;

    ResponseParser(ResponseParserFactory parserFactory, SessionInputBuffer buffer, LineParser parser, HttpResponseFactory factory, MessageConstraints constraints) {
        super(buffer, parser, factory, constraints);
        this.parserFactory = parserFactory;
    }

    /**
     * DefaultHttpResponseParser calls reject for each line that fails to parse as a status line;
     * always returning false skips such lines instead of raising a protocol error, though end of
     * stream still fails.
     */
    protected boolean reject(CharArrayBuffer line, int count) {
        return false;
    }
}
