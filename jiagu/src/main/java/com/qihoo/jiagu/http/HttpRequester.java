/*
 * Configures and runs HTTP requests on Apache HttpClient: each call to request, download or
 * execute builds a RequestTask, creates a fresh CloseableHttpClient through createHttpClient, and
 * then either schedules the work on the shared ConnectionPool or runs it in the caller's thread
 * through a SyncTask. Timeouts, user agent, cookie store, charset and the RetryHandler are fixed
 * when the instance is constructed, and every client it creates shares them. Each client gets its
 * own pooling connection manager, wired with a response parser factory and a host resolver that
 * both hold a reference back to this requester. closeConnections shuts down the pool used by the
 * asynchronous calls. Two static helpers transform strings: key returns its argument unchanged,
 * and decrypt applies a two-key character XOR.
 */
package com.qihoo.jiagu.http;

import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.http.exception.RequestException;
import com.qihoo.jiagu.http.pool.ConnectionPool;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.Response2;
import com.qihoo.jiagu.http.request.SyncTask;
import com.qihoo.jiagu.http.request.TimeSource;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.http.request.core.RequestTask;
import com.qihoo.jiagu.http.request.core.RetryHandler;
import com.qihoo.jiagu.task.Schemes;

import java.io.File;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.Charsets;
import org.apache.http.client.CookieStore;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.ManagedHttpClientConnectionFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.io.DefaultHttpRequestWriterFactory;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;

public class HttpRequester {
    private final HttpContext httpContext;
    private String userAgent;
    private int connectTimeout;
    private int socketTimeout;
    private ConnectionPool connectionPool;
    /**
     * Public and shared: this one handler is installed on every client from createHttpClient and
     * is also handed to each AsyncRequest and SyncTask.
     */
    public RetryHandler retryHandler;
    private String charset;
    /**
     * Read once in the constructor and given to each SyncTask, so every synchronous call reuses
     * the construction-time value; asynchronous requests don't receive it.
     */
    private long timestamp;
    /**
     * Optional; when null, clients are built without a default cookie store.
     */
    private CookieStore cookieStore;

    /**
     * The short constructors use these defaults: a 15000 ms connect timeout, a 30000 ms socket
     * timeout, 2 pooled connections and 1 retry, with no user agent and no cookie store.
     */
    HttpRequester() {
        this(null, 15000, 30000, 2, 1, null);
    }

    HttpRequester(String userAgent) {
        this(userAgent, 15000, 30000, 2, 1, null);
    }

    HttpRequester(CookieStore cookieStore) {
        this(null, 15000, 30000, 2, 1, cookieStore);
    }

    HttpRequester(int maxConnections, int retryCount) {
        this(null, 15000, 30000, maxConnections, retryCount, null);
    }

    /**
     * The main constructor. The charset is always UTF-8, maxConnections sizes the ConnectionPool,
     * retryCount configures the RetryHandler, and the cookieStore argument is the value the
     * instance ends up holding.
     */
    HttpRequester(String userAgent, int connectTimeout, int socketTimeout, int maxConnections, int retryCount, CookieStore cookieStore) {
        this.httpContext = new BasicHttpContext();
        this.charset = Charsets.UTF_8.name();
        this.timestamp = TimeSource.currentTime();
        this.cookieStore = null;
        this.userAgent = userAgent;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.connectionPool = new ConnectionPool(maxConnections);
        this.retryHandler = new RetryHandler(retryCount);
        this.cookieStore = cookieStore;
    }

    /**
     * Builds a new client on every call, each with its own PoolingHttpClientConnectionManager, so
     * connections are reused only within one client and never across separate requests made
     * through this requester.
     */
    public CloseableHttpClient createHttpClient() {
        ResponseParserFactory responseParserFactory = new ResponseParserFactory(this);
        DefaultHttpRequestWriterFactory requestWriterFactory = new DefaultHttpRequestWriterFactory();
        ManagedHttpClientConnectionFactory connectionFactory = new ManagedHttpClientConnectionFactory(requestWriterFactory, responseParserFactory);
        SSLContext sslContext = SSLContexts.createSystemDefault();
        // The registry keys come from Schemes.decode and SdkInfo.decode rather than from literal
        // strings; the plain socket factory serves the first key, and an SSL factory on the system
        // default context serves the second.
        Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create().register(Schemes.decode("http"), PlainConnectionSocketFactory.INSTANCE).register(SdkInfo.decode("https"), new SSLConnectionSocketFactory(sslContext)).build();
        HostResolver dnsResolver = new HostResolver(this);
        PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager(schemes, connectionFactory, dnsResolver);
        // connectTimeout bounds both the wait for a pooled connection and the opening of the
        // socket; socketTimeout bounds reads and is also applied as SO_TIMEOUT on new sockets
        // through SocketConfig.
        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(this.connectTimeout).setConnectTimeout(this.connectTimeout).setSocketTimeout(this.socketTimeout).build();
        SocketConfig socketConfig = SocketConfig.custom().setSoTimeout(this.socketTimeout).build();
        CloseableHttpClient client = null;
        // The two builder chains differ only in the setDefaultCookieStore call.
        if (this.cookieStore != null) {
            client = HttpClients.custom().setDefaultRequestConfig(requestConfig).setConnectionManager(manager).setDefaultSocketConfig(socketConfig).setRetryHandler(this.retryHandler).setDefaultCookieStore(this.cookieStore).setUserAgent(this.userAgent).build();
        } else {
            client = HttpClients.custom().setDefaultRequestConfig(requestConfig).setConnectionManager(manager).setDefaultSocketConfig(socketConfig).setRetryHandler(this.retryHandler).setUserAgent(this.userAgent).build();
        }
        return client;
    }

    public void closeConnections() {
        this.connectionPool.shutdown();
    }

    /**
     * Overload with no request options; it delegates with a null HttpRequest, and newAsyncRequest
     * then skips the apply step.
     */
    public <T> AsyncRequest<T> request(HttpMethod method, String url, Callback2<T> callback) {
        return this.request(method, url, (HttpRequest)null, callback);
    }

    public <T> AsyncRequest<T> request(HttpMethod method, String url, HttpRequest request, Callback2<T> callback) {
        // url is checked before any client or task is created, so a null url fails at once with
        // IllegalArgumentException.
        if(url == null) {
            throw new IllegalArgumentException(SdkInfo.decode(""));
        } else {
            RequestTask httpTask = new RequestTask(method, url);
            return this.newAsyncRequest(httpTask, request, callback);
        }
    }

    /**
     * The download overloads fill in defaults for the full form: GET when no method is given, and
     * false for autoResume and autoRename when they are omitted.
     */
    public AsyncRequest<File> download(String url, String filePath, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, (HttpRequest)null, false, false, callback);
    }

    public AsyncRequest<File> download(String url, String filePath, HttpRequest request, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, request, false, false, callback);
    }

    public AsyncRequest<File> download(String url, String filePath, boolean autoResume, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, (HttpRequest)null, autoResume, false, callback);
    }

    public AsyncRequest<File> download(String url, String filePath, boolean autoResume, boolean autoRename, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, (HttpRequest)null, autoResume, autoRename, callback);
    }

    public AsyncRequest<File> download(String url, String filePath, HttpRequest request, boolean autoResume, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, request, autoResume, false, callback);
    }

    public AsyncRequest<File> download(String url, String filePath, HttpRequest request, boolean autoResume, boolean autoRename, Callback2<File> callback) {
        return this.download(HttpMethod.GET, url, filePath, request, autoResume, autoRename, callback);
    }

    public AsyncRequest<File> download(HttpMethod method, String url, String filePath, HttpRequest request, Callback2<File> callback) {
        return this.download(method, url, filePath, request, false, false, callback);
    }

    public AsyncRequest<File> download(HttpMethod method, String url, String filePath, HttpRequest request, boolean autoResume, Callback2<File> callback) {
        return this.download(method, url, filePath, request, autoResume, false, callback);
    }

    /**
     * Follows the same flow as newAsyncRequest, except that filePath is also required and the
     * target path and both flags are added to the parameters given to executeOn.
     */
    public AsyncRequest<File> download(HttpMethod method, String url, String filePath, HttpRequest request, boolean autoResume, boolean autoRename, Callback2<File> callback) {
        if(url == null) {
            throw new IllegalArgumentException(SdkInfo.decode(""));
        } else if(filePath == null) {
            throw new IllegalArgumentException(Schemes.decode(""));
        } else {
            RequestTask httpTask = new RequestTask(method, url);
            AsyncRequest asyncRequest = new AsyncRequest(this.createHttpClient(), new BasicHttpContext(), this.charset, this.retryHandler, callback);
            if(request != null) {
                // Request options are applied before executeOn, so the task is fully configured
                // before it is scheduled; the tag is copied so that the returned handle carries
                // it.
                httpTask.applyRequest(request, asyncRequest);
                asyncRequest.setTag(request.getTag());
            }

            // The parameters are positional: task, target path, autoResume, autoRename, with both
            // flags boxed as Boolean.
            asyncRequest.executeOn(this.connectionPool, new Object[]{httpTask, filePath, Boolean.valueOf(autoResume), Boolean.valueOf(autoRename)});
            return asyncRequest;
        }
    }

    /**
     * Blocking counterpart of request: the response is returned directly, and failures surface as
     * RequestException.
     */
    public Response2 execute(HttpMethod method, String url) throws RequestException {
        return this.execute(method, url, (HttpRequest)null);
    }

    public Response2 execute(HttpMethod method, String url, HttpRequest request) throws RequestException {
        if(url == null) {
            throw new IllegalArgumentException(Schemes.decode(""));
        } else {
            RequestTask httpTask = new RequestTask(method, url);
            return this.executeSync(httpTask, request);
        }
    }

    private <T> AsyncRequest<T> newAsyncRequest(RequestTask httpTask, HttpRequest request, Callback2<T> callback) {
        // Each asynchronous request gets its own client and its own BasicHttpContext, so no two
        // requests share a context.
        AsyncRequest asyncRequest = new AsyncRequest(this.createHttpClient(), new BasicHttpContext(), this.charset, this.retryHandler, callback);
        if(request != null) {
            httpTask.applyRequest(request, asyncRequest);
            asyncRequest.setTag(request.getTag());
        }

        // Only the task is passed here, unlike download, which also adds the path and the flags.
        asyncRequest.executeOn(this.connectionPool, new Object[]{httpTask});
        return asyncRequest;
    }

    /**
     * Runs in the calling thread; setRequest is called even when request is null, as it is when
     * the two-argument execute is used.
     */
    private Response2 executeSync(RequestTask httpTask, HttpRequest request) throws RequestException {
        SyncTask syncTask = new SyncTask(this.createHttpClient(), new BasicHttpContext(), this.charset, this.retryHandler);
        syncTask.setTimestamp(this.timestamp);
        httpTask.setRequest(request);
        return syncTask.execute(httpTask);
    }

    /**
     * Identity function: returns s unchanged, null included.
     */
    public static String key(String s) {
        return s;
    }

    // Walks the string from the end in pairs, XOR-ing each character in place with alternating keys.
    public static String decrypt(String src) {
        // For a length of 3, the loop writes index 2 with the first key, index 1 with the second,
        // then index 0 with the first before breaking; the key a character gets depends on its
        // distance from the end, not on its index.
        int len = src.length();
        char[] temp = new char[len];
        int i = len - 1;

        while(i >= 0) {
            int m = i - 1;
            temp[i] = (char)(src.charAt(i) ^ 82);
            if(m < 0) {
                break;
            }

            temp[m] = (char)(src.charAt(m) ^ 83);
            i = m - 1;
        }

        String result = new String(temp);
        return result;
    }
}
