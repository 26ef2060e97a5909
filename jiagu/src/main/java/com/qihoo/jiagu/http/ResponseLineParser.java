/*
 * Line parser with the stock parsing behaviour, holding a reference to the factory that built it.
 */
package com.qihoo.jiagu.http;

import org.apache.http.message.BasicLineParser;

class ResponseLineParser extends BasicLineParser {
    final ResponseParserFactory factory;

    ResponseLineParser(ResponseParserFactory factory) {
        this.factory = factory;
    }
}
