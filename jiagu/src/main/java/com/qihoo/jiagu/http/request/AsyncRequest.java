/*
 * Runs one HTTP call on a ConnectionPool thread and reports it to a Callback2 on the Swing event
 * thread. executeOn must be called first: it stores the arguments, registers the request with
 * RequestManager and queues it. run then builds the request from args[0]; a second argument makes
 * it stream the body into that file path instead of reading it as text. Cancelling sets a volatile
 * flag that stops the copy loop and silences every later callback except onCancel.
 */
package com.qihoo.jiagu.http.request;

import com.qihoo.jiagu.http.pool.ConnectionPool;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.RequestTask;
import com.qihoo.jiagu.http.request.core.RetryHandler;
import com.qihoo.jiagu.zip.RequestManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.SwingUtilities;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/** A request run on the pool; the body (or, for a download, the file) goes to the callback. */
public class AsyncRequest<T> implements Runnable {
    private final CloseableHttpClient client;
    private final HttpContext context;
    private final String charset;
    private final Callback2<T> callback;
    /**
     * Set by executeOn: args[0] must be a RequestTask, and an optional args[1] gives a file path
     * for downloads.
     */
    private Object[] args;
    private Object tag;
    /**
     * Volatile because cancel runs on a different thread from run, which reads it in the copy loop
     * and in post.
     */
    private volatile boolean cancelled;

    public AsyncRequest(CloseableHttpClient client, HttpContext context, String charset, RetryHandler retryHandler, Callback2<T> callback) {
        this.client = client;
        this.context = context;
        this.charset = charset;
        this.callback = callback;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void executeOn(ConnectionPool pool, Object... args) {
        this.args = args;
        RequestManager.add(this);
        pool.submit(this);
    }

    public void cancel() {
        cancelled = true;
        if (callback != null) {
            // onCancel goes straight to invokeLater rather than through post, since post drops
            // everything once cancelled is set.
            SwingUtilities.invokeLater(callback::onCancel);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        post(() -> callback.onStart());
        try (CloseableHttpResponse response = client.execute(((RequestTask) args[0]).build(), context)) {
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // Any status of 300 or more is an error, and its body text is passed as the message.
            if (status >= 300) {
                String msg = EntityUtils.toString(entity, charset);
                post(() -> callback.onError(status, msg));
            } else if (args.length > 1) {
                File file = new File((String) args[1]);
                // Negative when the server sends no length, and onProgress then receives that
                // negative value as total.
                long total = entity.getContentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = entity.getContent(); OutputStream out = new FileOutputStream(file)) {
                    // Stops at end of stream or on cancellation; a read that returns 0 would also
                    // end the loop.
                    for (int n; (n = in.read(buf)) > 0 && !cancelled; ) {
                        out.write(buf, 0, n);
                        // A final copy of the running total for the lambda; for example, after
                        // chunks of 8192 and 500 bytes it reports 8692.
                        long d = done += n;
                        post(() -> callback.onProgress(d, total));
                    }
                }
                // Reached even after a cancel mid-copy, but post then drops the success call.
                post(() -> callback.onSuccess((T) file));
            } else {
                String body = EntityUtils.toString(entity, charset);
                post(() -> callback.onSuccess((T) body));
            }
        } catch (Exception e) {
            // -1 marks a failure with no HTTP status, such as a connection or file error.
            post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
        }
        // onFinish is posted after either outcome, then the request is removed from
        // RequestManager.
        post(() -> callback.onFinish());
        RequestManager.remove(this);
    }

    /**
     * Every callback except onCancel passes through here, so a null callback or a cancelled
     * request gets none. Calls already posted before a cancel still run.
     */
    private void post(Runnable r) {
        if (callback != null && !cancelled) {
            SwingUtilities.invokeLater(r);
        }
    }
}
