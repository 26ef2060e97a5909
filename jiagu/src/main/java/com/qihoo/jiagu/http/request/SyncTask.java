/*
 * Runs one RequestTask synchronously on a shared Apache HttpClient and context. It reads the whole
 * response body as a string in the given charset and returns it with the status code in a
 * Response2.
 */
package com.qihoo.jiagu.http.request;

import com.qihoo.jiagu.http.exception.RequestException;
import com.qihoo.jiagu.http.request.core.RequestTask;
import com.qihoo.jiagu.http.request.core.RetryHandler;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class SyncTask {
    private final CloseableHttpClient client;
    private final HttpContext context;
    private final String charset;
    private long timestamp;

    public SyncTask(CloseableHttpClient client, HttpContext context, String charset, RetryHandler retryHandler) {
        this.client = client;
        this.context = context;
        this.charset = charset;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Response2 execute(RequestTask task) throws RequestException {
        // try-with-resources closes the response once the body is read. Any failure in building,
        // sending or reading becomes a RequestException with code -1 and the cause's message,
        // which is the text "null" when the cause has none.
        try (CloseableHttpResponse response = client.execute(task.build(), context)) {
            return new Response2(response.getStatusLine().getStatusCode(), EntityUtils.toString(response.getEntity(), charset));
        } catch (Exception e) {
            throw new RequestException(-1, String.valueOf(e.getMessage()), e);
        }
    }
}
