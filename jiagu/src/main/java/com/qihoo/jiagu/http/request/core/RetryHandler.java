/*
 * Apache's default retry policy with the given retry count and retrying of already-sent requests
 * turned off.
 */
package com.qihoo.jiagu.http.request.core;

import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

public class RetryHandler extends DefaultHttpRequestRetryHandler {
    public RetryHandler(int retryCount) {
        super(retryCount, false);
    }
}
