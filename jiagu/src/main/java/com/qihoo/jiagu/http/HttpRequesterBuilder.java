/*
 * Fluent builder for HttpRequester: each setter stores one value and returns this for chaining,
 * and build passes all six values to the main constructor. The defaults match the short
 * constructors except retryCount, which starts at 0 here rather than 1.
 */
package com.qihoo.jiagu.http;

import org.apache.http.client.CookieStore;

public class HttpRequesterBuilder {
    private String userAgent;
    private int connectTimeout = 15000;
    private int socketTimeout = 30000;
    private int maxConnections = 2;
    private int retryCount = 0;
    private CookieStore cookieStore = null;

    public HttpRequesterBuilder() {
    }

    public HttpRequesterBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public HttpRequesterBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpRequesterBuilder setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
        return this;
    }

    public HttpRequesterBuilder setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
        return this;
    }

    public HttpRequesterBuilder setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        return this;
    }

    public HttpRequesterBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Each build call creates a new requester with its own connection pool, and later setter calls
     * don't change requesters already built.
     */
    public HttpRequester build() {
        return new HttpRequester(this.userAgent, this.connectTimeout, this.socketTimeout, this.maxConnections, this.retryCount, this.cookieStore);
    }

    // Walks the string from the end in pairs, XOR-ing each character in place with alternating keys.
    public static String decrypt(String src) {
        // Same traversal as HttpRequester.decrypt but with different keys; the last character
        // always takes the first key, so for an even length the first character takes the second
        // key.
        int len = src.length();
        char[] temp = new char[len];
        int i = len - 1;

        while(i >= 0) {
            int m = i - 1;
            temp[i] = (char)(src.charAt(i) ^ 116);
            if(m < 0) {
                break;
            }

            temp[m] = (char)(src.charAt(m) ^ 87);
            i = m - 1;
        }

        String result = new String(temp);
        return result;
    }
}
