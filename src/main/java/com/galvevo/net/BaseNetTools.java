/*
 * Sends HTTP requests through one shared OkHttpClient and delivers the results either to RxJava
 * Subscribers or to OkHttp Callbacks. A public method records the request's start time under its
 * URL in urlTimeMap. It then hands off to a private run helper, which builds the Request (mostly
 * through getRequestBuilder's default headers) and a Call (newCall or getCall, adding a per-URL
 * Dns and cache interceptors). The helper either executes the call on the current thread or
 * enqueues it. Responses pass through handleResponse, which parses them into a BaseRsp, or through
 * handleResponseOnlyJson, which passes the raw body on. Failures become ServiceException codes and
 * are also reported to the optional listener. initNetTools must run first, because it creates
 * mClient and mHandler.
 */
package com.galvevo.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galvevo.core.Cxt;
import com.galvevo.core.tools.CommonTools;
import com.galvevo.core.tools.GsonUtils;
import com.galvevo.core.tools.NetworkUtils;
import com.galvevo.core.tools.StringUtils;
import com.galvevo.net.Exception.ServiceException;
import com.galvevo.net.cache.CacheBasics;
import com.galvevo.net.inter.HttpDownImageCallBack;
import com.galvevo.net.interceptor.CacheInterceptor;
import com.galvevo.net.interceptor.CacheNetInterceptor;
import com.galvevo.net.interceptor.LogInterceptor;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Action1;

public abstract class BaseNetTools {

    /**
     * Log tag used by handleResponseOnlyJson, which logs the URL and the body only when
     * Cxt.isDebug() is true.
     */
    private static final String GALVEVO_TAG = "galvevo_net_info";
    /**
     * A custom Dns from getDns is applied only to URLs beginning with this prefix, so plain http
     * URLs always use the client's default resolver.
     */
    private final String URL_HTTPS_PREFIX = "https";
    /**
     * Map key that carries a raw JSON string through a params Map; getRequestByType reads it back
     * as the request body for HTTPPOST_HEAD and HTTPPUT_HEAD.
     */
    private String JSON_KEY = "json";
    /**
     * Header names that getRequestBuilder adds to every request it builds.
     */
    private String AUTHORIZATION_KEY = "Authorization";
    private String CONTENT_TYPE = "Content-Type";
    private String CLIENT_VERSION = "Client-Version";
    private String CLIENT_TYPE = "Client-Type";
    /**
     * Request-kind selectors. They are compared only by the switch in getRequestByType; elsewhere
     * they are passed through as the type argument of onResponseBack.
     */
    private final int HTTPGET = 1;
    private final int HTTPPOST = 2;
    private final int HTTPPUT_HEAD = 1193046;
    private final int HTTPPOST_HEAD = 3;
    /**
     * Base client built once in initNetTools. Each per-request client comes from
     * mClient.newBuilder(), so all of them share its cache, connection pool and dispatcher, and
     * cancel and cancelAll can see their calls.
     */
    private OkHttpClient mClient;
    /**
     * Both timeouts are in seconds and are applied once in initNetTools; sendRequest overrides the
     * connect timeout per call, in milliseconds.
     */
    private int mTimeOut = 30;
    private int mDownTimeOut = 30;
    /**
     * Shared interceptor instances that addCacheIntercept attaches; newCall creates fresh,
     * flag-specific instances instead when InterCacheManager is empty.
     */
    private CacheInterceptor mCacheInter;
    private CacheNetInterceptor mCacheNetInter;
    /**
     * Bound to the main looper in initNetTools; downImage posts every HttpDownImageCallBack call
     * through it, so image callbacks run on the UI thread.
     */
    protected Handler mHandler;
    /**
     * 1024 * 1024 * 40 = 41,943,040 bytes, passed to OkHttp's Cache as its maximum size.
     */
    private final int mCacheSize = 1024 * 1024 * 40;// 缓存40M
    /**
     * Start timestamps keyed by URL string. Two requests to the same URL share one entry, so the
     * later put overwrites the earlier start time and both report against it.
     */
    private UrlTimeMap urlTimeMap = new UrlTimeMap();

    /**
     * Must be called before any request or downImage, since they dereference mClient or mHandler.
     * The Action1 is handed to LogInterceptor together with the debug flag.
     */
    protected void initNetTools(Context context, OkHttpClient thirdClient, Action1 action) {
        mCacheInter = new CacheInterceptor();
        mCacheNetInter = new CacheNetInterceptor();
        // Building on thirdClient keeps the interceptors and settings it already has; the cache,
        // timeouts and log interceptor are layered on top.
        OkHttpClient.Builder builder = thirdClient != null ? thirdClient.newBuilder() : new OkHttpClient.Builder();
        // getCache returns null when creating the cache fails, and OkHttp's builder accepts a null
        // cache, so the client then runs without disk caching.
        mClient = builder.cache(getCache())
                .connectTimeout(mTimeOut,
                        TimeUnit.SECONDS).readTimeout(mDownTimeOut, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor(Cxt.isDebug(), action)).build();
        // Created here and not at field initialisation, so the main Looper is looked up only once
        // the tools are set up.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 保存URL与回传的信息
     */
    private OnUnLoginResultListener mResultListener;

    /**
     * onResponseBack receives the request-kind constant, the URL, the start time in epoch millis,
     * the elapsed millis and the ServiceException code. For example, a request started at 1000
     * that fails at 1250 reports startTime 1000, time 250.
     */
    public interface OnUnLoginResultListener {
        void onResponseBack(int type, String url, long startTime, long time, int code);

        void onResultData(String url, String jsonData, String time);
    }

    /**
     * Returns a new client and leaves the argument unchanged: mCacheInter runs as an application
     * interceptor and mCacheNetInter as a network interceptor, so the second one sees only
     * requests that actually reach the network.
     */
    private OkHttpClient addCacheIntercept(OkHttpClient client) {
        return client.newBuilder().addInterceptor(mCacheInter).addNetworkInterceptor(mCacheNetInter)
                .build();
    }

    /**
     * Any exception while resolving the subclass's directory or creating the Cache is printed and
     * yields null, which disables caching rather than failing initialisation.
     */
    public Cache getCache() {
        try {
            File cacheFile = getCacheFile();
            return new Cache(cacheFile, mCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Records the start time, then enqueues a cache-aware GET with forceCacheRsp false. Only
     * exceptions thrown before enqueue are caught here and reported as -6700; later failures
     * arrive through the callback built in runCacheHttpAsync.
     */
    public void getByCacheAsync(String url, int flag, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runCacheHttpAsync(HTTPGET, url, flag, false, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                // -6700 marks a failure before any network exchange. Transport errors use -6800,
                // parse errors -6900, and HTTP errors the status code.
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    // Elapsed time is now minus the stored start; the entry is removed afterwards,
                    // so a later report for the same URL needs a fresh put.
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

    /**
     * Synchronous cache-aware GET with forceCacheRsp false. It blocks the calling thread until the
     * subscriber has been called.
     */
    public void getByCache(String url, int flag, Subscriber subscriber, Class<?> responseClazz) {
        getByCache(url, flag, false, subscriber, responseClazz);
    }

    /**
     * Callback overload with forceCacheRsp false. This path records no start time and never
     * notifies mResultListener.
     */
    public void getByCacheAsync(String url, int flag, Callback callback) {
        getByCacheAsync(url, flag, false, callback);
    }

    /**
     * Blocking variant. force is passed to the cache interceptors as forceCacheRsp, and flag is
     * passed with it when newCall creates fresh interceptors.
     */
    public void getByCache(String url, int flag, boolean force, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runCacheHttp(HTTPGET, url, flag, force, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

    /**
     * Exceptions while creating or enqueueing the call are only printed; the callback then
     * receives nothing.
     */
    public void getByCacheAsync(String url, int flag, boolean force, Callback callback) {
        try {
            runCacheHttpAsync(url, flag, force, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Directory used for OkHttp's disk cache; forceCleanCache also looks up entry files in it.
     */
    protected abstract File getCacheFile();

    /**
     * Blocking GET through runHttp. On success handleResponse delivers a BaseRsp built from
     * responseClazz and then onCompleted.
     */
    public void get(String url, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttp(HTTPGET, url, null, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

    /**
     * runHttpAsync records the start time itself, so this wrapper does not. Exceptions thrown
     * before enqueue are only printed.
     */
    public void getAsync(String url, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttpAsync(HTTPGET, url, null, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking form POST. getRequestBody(Map) drops entries whose value is null or empty.
     */
    public void post(String url, Map<String, String> params, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttp(HTTPPOST, url, params, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Blocking POST of json.toString() as an application/json body. A null json throws inside
     * runJsonHttp and is reported here as -6700.
     */
    public void postJson(String url, JSONObject json, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runJsonHttp(HTTPPOST, url, json, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Returns the raw body, without any status check. On any exception the exception's message is
     * returned in place of a body, so the caller receives text that did not come from the server.
     */
    public String post(String url, JSONObject json) {
        try {
            String string = runHttp(url, json);
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }


    /**
     * Asynchronous form POST; the subscriber is called on an OkHttp worker thread, not the main
     * thread.
     */
    public void postAsync(String url, Map<String, String> params, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttpAsync(HTTPPOST, url, params, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking PUT of the JSON object. HTTPPUT_HEAD is passed on as the flag, and any failure is
     * reported to the listener with that type.
     */
    public void put(String url, JSONObject json, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runJsonHttpPut(HTTPPUT_HEAD, url, json, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPUT_HEAD, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Puts the string under JSON_KEY in a one-entry map with HTTPPOST_HEAD, so getRequestByType
     * sends it as an application/json body instead of a form field.
     */
    public void post(String url, String json, Subscriber subscriber, Class<?> responseClazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            Map<String, String> map = new LinkedHashMap<>();
            map.put(JSON_KEY, json);
            runHttp(HTTPPOST_HEAD, url, map, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST_HEAD, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Same wrapping as the String post, but getRequestByType builds a PUT only when the map holds
     * exactly that one entry; the map here always has size 1.
     */
    public void putAsync(String url, String json, Subscriber subscriber, Class<?> responseClazz) {
        try {
            Map<String, String> map = new LinkedHashMap<>();
            map.put(JSON_KEY, json);
            runHttpAsync(HTTPPUT_HEAD, url, map, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asynchronous JSON-string POST; the result goes through handleResponse on an OkHttp worker
     * thread.
     */
    public void postAsync(String url, String json, Subscriber subscriber, Class<?> responseClazz) {
        try {
            Map<String, String> map = new LinkedHashMap<>();
            map.put(JSON_KEY, json);
            runHttpAsync(HTTPPOST_HEAD, url, map, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocking GET whose subscriber receives the body text unparsed, followed by onCompleted.
     */
    public void get2Json(String url, Subscriber<? super String> subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttp2Json(HTTPGET, url, null, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }


    /**
     * The enqueued response goes through handleResponse, so the subscriber receives a BaseRsp
     * parsed into responseClazz, not the raw string its synchronous counterpart delivers.
     */
    public void get2JsonAsync(String url, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttp2JsonAsync(HTTPGET, url, null, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking POST of a JSONObject body; the subscriber receives the response text unparsed.
     */
    public void post2Json(String url, JSONObject json, Subscriber<? super String> subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttpPost2Json(url, json, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Blocking cache-aware GET with forceCacheRsp fixed at true. flag goes to the cache
     * interceptors, and the body text is delivered unparsed.
     */
    public void getJsonCache(int flag, String url, Subscriber<? super String> subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttpJsonCache(HTTPGET, flag, url, null, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Asynchronous cache-aware GET with forceCacheRsp true; its response is parsed into
     * responseClazz.
     */
    public void getJsonCacheAsync(int flag, String url, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttpJsonCacheAsync(flag, url, null, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes exactly the same path as get2Json, through runHttp2Json with HTTPGET.
     */
    public void get2String(String url, Subscriber<? super String> subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttp2Json(HTTPGET, url, null, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Takes the same path as get2JsonAsync, so the subscriber gets a parsed BaseRsp.
     */
    public void get2StringAsync(String url, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttp2JsonAsync(HTTPGET, url, null, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking form POST; the subscriber receives the body text unparsed.
     */
    public void post2Json(String url, Map<String, String> params, Subscriber<? super String> subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            runHttp2Json(HTTPPOST, url, params, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }

        }
    }

    /**
     * Asynchronous form POST whose response handleResponse parses into responseClazz.
     */
    public void post2JsonAsync(String url, Map<String, String> params, Subscriber subscriber, Class<?> responseClazz) {
        try {
            runHttp2JsonAsync(HTTPPOST, url, params, subscriber, responseClazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extra headers for every getRequestBuilder request, and for sendRequest when no head string
     * is given. It is called up to three times per request, so it should return consistent
     * content; entries with an empty key are skipped.
     */
    protected abstract Map<String, String> getBaseHead();

    public void injectClient() {
    }

    /**
     * Sent verbatim as the Authorization header; a null or empty value leaves that header out. It
     * is called twice per request.
     */
    protected abstract String getToken();

    /**
     * Sent as the Client-Version header on every request built by getRequestBuilder.
     */
    protected abstract String getVersion();

    protected abstract void inValideUrlRequestInterceptor(int flag, String errorMessage);

    /**
     * Replaces any previous listener; passing null stops all reporting.
     */
    public void setOnUnLoginResultListener(OnUnLoginResultListener listener) {
        this.mResultListener = listener;
    }

    /**
     * Adds the Authorization, Content-Type, Client-Version and Client-Type headers and then the
     * base headers. addHeader appends, so a base-head key that matches one of these produces a
     * second header value, not a replacement.
     */
    protected Request.Builder getRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder();
        if (!TextUtils.isEmpty(getToken())) {
            builder.addHeader(AUTHORIZATION_KEY, getToken());
        }
        builder.addHeader(CONTENT_TYPE, "application/json");
        builder.addHeader(CLIENT_VERSION, getVersion());
        builder.addHeader(CLIENT_TYPE, "android");

        if (getBaseHead() != null && !getBaseHead().isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = getBaseHead().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (!TextUtils.isEmpty(entry.getKey())) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        // The tag is the URL string; cancel(String) matches calls against this tag.
        builder.url(url).tag(url);
        return builder;
    }

    /**
     * Setting the URL a second time leaves the builder unchanged, because getRequestBuilder
     * already set it.
     */
    private Request.Builder getUrlRequestBuilder(String url) {
        return getRequestBuilder(url).url(url);

    }

    /**
     * Has no body, so the request stays a GET. newCall and forceCleanCache both use it, so both
     * see the same normalised URL that OkHttp uses as the cache key.
     */
    private Request.Builder getCacheRequestBuilder(String url) {

        return getUrlRequestBuilder(url);

    }

    /**
     * The body's own media type travels with the request, for example form-encoded for
     * getRequestBody(Map) or multipart/form-data for uploads.
     */
    private Request.Builder getPostRequestBuilder(String url, RequestBody body) {
        return getRequestBuilder(url).post(body);
    }

    /**
     * The JSON string is encoded as UTF-8 per the media type's charset.
     */
    private Request.Builder getPutRequestBuilder(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getRequestBuilder(url).put(body);
    }

    private Request.Builder getPostJsonRequestBuilder(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        return getRequestBuilder(url).post(body);
    }

    /**
     * Returns null for an unknown format, or when the JSON_KEY condition fails. getCall turns null
     * into a null Call, and callers then return without calling the subscriber. For example,
     * {"json":"{\"a\":1}"} with HTTPPUT_HEAD gives a PUT with body {"a":1}; adding a second key
     * makes the PUT case return null, while HTTPPOST_HEAD still builds a POST.
     */
    private Request getRequestByType(int fromat, String url, Map<String, String> params) {
        Request build = null;
        switch (fromat) {
            case HTTPGET:
                build = getUrlRequestBuilder(url).build();
                break;
            case HTTPPOST:
                build = getPostRequestBuilder(url, getRequestBody(params)).build();
                break;
            case HTTPPOST_HEAD:
                // params must be non-null in the two JSON cases; every caller that uses these
                // formats passes a new LinkedHashMap.
                if (params.containsKey(JSON_KEY) && params.size() >= 1)
                    build = getPostJsonRequestBuilder(url, params.get(JSON_KEY)).build();
                break;
            case HTTPPUT_HEAD:
                if (params.containsKey(JSON_KEY) && params.size() == 1)
                    build = getPutRequestBuilder(url, params.get(JSON_KEY)).build();
                break;
            default:
                break;
        }
        return build;
    }

    /**
     * A null map is treated as empty, giving an empty form body. Entries whose value is null or ""
     * are skipped, so {"a":"1","b":""} encodes as a=1. A bad cast is printed, and the form built
     * so far is returned.
     */
    private RequestBody getRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            if (params == null) {
                params = new HashMap<>();
            }
            for (Map.Entry entry : params.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (value != null && !value.equals("")) {
                    builder.add(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Serialises the whole object with toString; a null json throws NullPointerException to the
     * caller.
     */
    public RequestBody getRequestBody(JSONObject json) {

        String content = json.toString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

    }

    /**
     * Adapts the Subscriber to an OkHttp Callback. Both callbacks run on an OkHttp worker thread,
     * so the subscriber is not called on the main thread.
     */
    private void runCacheHttpAsync(final int tag, final String url, int flag, boolean forceCacheRsp,
                                   final Subscriber subscriber, final Class<?> responseClazz) {
        runCacheHttpAsync(url, flag, forceCacheRsp, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (subscriber != null) {
                    // An IOException from the enqueued call is a transport failure, so it is
                    // reported as -6800.
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(tag, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url),
                                exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(tag, url, response, subscriber, responseClazz);
            }

        });

    }

    /**
     * newCall builds the cache-aware client; a null Call returns without notifying the callback.
     */
    private void runCacheHttpAsync(String url, int flag, boolean forceCacheRsp, Callback callback) {
        Call call = newCall(url, flag, forceCacheRsp);
        if (call == null) {
            return;
        }

        call.enqueue(callback);
    }

    /**
     * Blocking cache-aware request. Exceptions from execute become -6800; anything thrown while
     * building the call propagates to the public caller, which reports -6700.
     */
    private void runCacheHttp(final int tag, String url, int flag, boolean forceCacheRsp, Subscriber subscriber,
                              final Class<?> responseClazz) throws Exception {

        Call call = newCall(url, flag, forceCacheRsp);
        if (call == null) {
            return;
        }

        Response response;
        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                // url,time,code
                if (mResultListener != null) {
                    mResultListener.onResponseBack(tag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        handleResponse(tag, url, response, subscriber, responseClazz);

    }

    /**
     * The common blocking path for every format getRequestByType supports. fromat is both the
     * request kind and the type later reported to the listener.
     */
    private void runHttp(final int fromat, String url, Map<String, String> params, Subscriber subscriber,
                         final Class<?> responseClazz) throws Exception {
        Call call = newCall(fromat, url, params);
        // Happens when getRequestByType could not build a request; the subscriber receives no
        // callback at all.
        if (call == null) {
            return;
        }

        Response response = null;
        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                // url,time,code
                if (mResultListener != null) {
                    mResultListener.onResponseBack(fromat, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        // handleResponse closes the body and finishes with onCompleted.
        handleResponse(fromat, url, response, subscriber, responseClazz);

    }


    /**
     * Builds the PUT directly, bypassing getRequestByType, so no params map or JSON_KEY is
     * involved. getCall adds cache interceptors only for GET, so none are attached here.
     */
    private <T> void runJsonHttpPut(int flag, final String url, JSONObject json, Subscriber subscriber, final Class<?> responseClazz) throws Exception {
        Request request = getRequestBuilder(url).url(url).put(getRequestBody(json)).build();
        Call call = getCall(url, request);

        Response response;

        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                // url,time,code
                if (mResultListener != null) {
                    mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        handleResponse(flag, url, response, subscriber, responseClazz);
    }

    /**
     * A failed connectivity check only shows a toast; the request still runs, and a real network
     * failure then arrives as -6800 from execute.
     */
    private <T> void runJsonHttp(final int tag, final String url, JSONObject json, Subscriber subscriber,
                                 final Class<?> responseClazz) throws Exception {

        Context cxt = Cxt.get();
        if (!NetworkUtils.iConnected(cxt)) {
            CommonTools.showLongToast(Cxt.get(), "网络异常");
        }
        Request request = getPostRequestBuilder(url, getRequestBody(json)).build();
        // call
        Call call = getCall(url, request);

        Response response = null;

        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                // url,time,code
                if (mResultListener != null) {
                    mResultListener.onResponseBack(tag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        handleResponse(tag, url, response, subscriber, responseClazz);

    }

    /**
     * response.body().string() reads the body and closes it. Bodies of non-2xx responses are
     * returned too, since the status is never checked.
     */
    private String runHttp(String url, JSONObject json) throws Exception {
        Request request = getPostRequestBuilder(url, getRequestBody(json)).build();
        Call call = getCall(url, request);
        Response response = null;
        response = call.execute();
        return response.body().string();
    }

    /**
     * Records the start time itself, because its public async callers do not. The callbacks run on
     * OkHttp's worker thread.
     */
    private void runHttpAsync(final int type, final String url, Map<String, String> params, Subscriber subscriber,
                              final Class<?> responseClazz) throws Exception {
        urlTimeMap.put(url, System.currentTimeMillis());
        Call call = newCall(type, url, params);
        if (call == null) {
            return;
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(type, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(type, url, response, subscriber, responseClazz);
            }
        });

    }

    /**
     * Unlike runHttp, this ends in handleResponseOnlyJson, so a 2xx body reaches the subscriber as
     * text without any code check.
     */
    private void runHttp2Json(final int flag, final String url, Map<String, String> params,
                              Subscriber<? super String> subscriber) throws Exception {
        Call call = newCall(flag, url, params);
        if (call == null) {
            return;
        }

        Response response = null;
        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        // handleResponseOnlyJson declares throws. An error reading the body propagates from here
        // to the public method's catch and is reported as -6700, not -6900.
        handleResponseOnlyJson(flag, url, response, subscriber);
    }

    /**
     * The request is always a JSON POST. The subscriber receives the body text, and any failure is
     * reported with type HTTPPOST.
     */
    private void runHttpPost2Json(String url, JSONObject json, Subscriber<? super String> subscriber) throws Exception {
        Request request = getPostRequestBuilder(url, getRequestBody(json)).build();
        Call call = getCall(url, request);
        if (call == null) {
            return;
        }

        Response response = null;
        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }

        handleResponseOnlyJson(HTTPPOST, url, response, subscriber);

    }

    /**
     * Shares its setup with runHttp2Json, but the enqueued response goes through handleResponse
     * and is parsed into responseClazz.
     */
    private void runHttp2JsonAsync(final int flag, final String url, Map<String, String> params, Subscriber subscriber,
                                   final Class<?> responseClazz) throws Exception {
        urlTimeMap.put(url, System.currentTimeMillis());
        Call call = newCall(flag, url, params);
        if (call == null) {
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(flag, url, response, subscriber, responseClazz);
            }
        });

    }

    /**
     * Builds a bare request without getRequestBuilder, so no token, version or base headers are
     * sent. FORCE_NETWORK makes OkHttp skip the disk cache for this call.
     */
    public void get2JsonPure(String url, boolean isNew, Subscriber subscriber, final Class clazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            Request request = new Request.Builder().url(url).tag(url).cacheControl(CacheControl.FORCE_NETWORK).build();
            Response response = null;
            try {
                // isNew true uses mClient exactly as built, with no per-URL Dns and no cache
                // interceptors. False derives a client the way getCall does for a GET.
                response = getCall(url, request, isNew).execute();
            } catch (Exception e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
                return;
            }
            handleResponse(HTTPGET, url, response, subscriber, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }


    // 同步请求
    public <T> void postFile(String url, final Subscriber<? super T> subscriber, final Class<T> clazz, Map<String, String> params, List<File> files, String... sFile) {
        // getBuilder runs outside the try, so anything it throws reaches the caller rather than
        // the subscriber. The upload is blocking and uses mClient directly, with no Dns override.
        MultipartBody.Builder builder = getBuilder(params, files, sFile);
        urlTimeMap.put(url, System.currentTimeMillis());
        try {
            Request request = getPostRequestBuilder(url, builder.build()).build();
            // call
            Response response = null;
            try {
                // true selects mClient as built in initNetTools, so no cache interceptors or
                // per-URL Dns are attached to the upload.
                response = getCall(url, request, true).execute();
            } catch (Exception e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
                return;
            }
            // clazz must describe a BaseRsp subtype; otherwise the cast inside handleResponse
            // fails and the subscriber gets -6900.
            handleResponse(HTTPPOST, url, response, subscriber, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

    // 同步请求
    public void postFileToJson(String url, final Subscriber<? super String> subscriber, Map<String, String> params, List<File> files, String... sFile) {
        // Same multipart upload as postFile, except that the subscriber receives the body text
        // unparsed. Here the start time is recorded before the body is assembled.
        urlTimeMap.put(url, System.currentTimeMillis());
        MultipartBody.Builder builder = getBuilder(params, files, sFile);
        try {
            Request request = getPostRequestBuilder(url, builder.build()).build();
            // call
            Response response = null;
            try {
                response = getCall(url, request, true).execute();
            } catch (Exception e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
                return;
            }
            handleResponseOnlyJson(HTTPPOST, url, response, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6700, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(HTTPPOST, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }


    /**
     * Adds file parts first, then one text part per param. Files are attached only when the counts
     * line up: one name with one file, or equal counts above one. Otherwise every file is left out
     * and only params are sent. For example, sFile {"avatar"} with [a.png] gives the part avatar
     * with filename a.png, while 2 names with 3 files gives no file parts.
     */
    private MultipartBody.Builder getBuilder(Map<String, String> params, List<File> files, String[] sFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (sFile != null && files != null) { // 添加文件
            if (sFile.length == 1 && files.size() == 1) {
                File file = files.get(0);
                // RequestBody.create with a File streams the file when the request is written, so
                // a missing file fails during execute, as -6800.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String fileName = file.getName();
                builder.addFormDataPart(sFile[0], fileName, fileBody);
            } else if (sFile.length == files.size() && files.size() > 1) {
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String fileName = file.getName();
                    builder.addFormDataPart(sFile[i], fileName, fileBody);
                }
            }
        }

        if (params != null) { // 添加参数
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null", so a null value is sent
                // as a field, not skipped as in getRequestBody(Map).
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return builder;
    }

    /**
     * Always asks the cache interceptors for forceCacheRsp true. tag is reported on failure, and
     * the result is the raw body text.
     */
    private void runHttpJsonCache(final int tag, int flag, final String url, Map<String, String> params,
                                  Subscriber<? super String> subscriber) throws Exception {
        Call call = newCall(url, flag, true);
        if (call == null) {
            return;
        }
        Response response = null;
        try {
            response = call.execute();
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(tag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
            return;
        }
        handleResponseOnlyJson(tag, url, response, subscriber);
    }

    /**
     * Records its own start time. Failures and responses are always reported with type HTTPGET.
     */
    private void runHttpJsonCacheAsync(final int flag, final String url, Map<String, String> params,
                                       Subscriber subscriber, final Class<?> responseClazz) throws Exception {
        urlTimeMap.put(url, System.currentTimeMillis());
        Call call = newCall(url, flag, true);
        if (call == null) {
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(-6800, e);
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(HTTPGET, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(HTTPGET, url, response, subscriber, responseClazz);
            }
        });

    }

    /**
     * Shared result handler. For a 2xx response it reads the body as JSON. If "code" is 0 it
     * deserialises the whole body into responseClazz; otherwise it sends a bare BaseRsp carrying
     * code, error and message. A non-2xx response becomes an error carrying the HTTP status.
     * onCompleted runs last in every case, even after onError, and a null response produces only
     * onCompleted.
     */
    private void handleResponse(int flag, String url, Response response, Subscriber subscriber,
                                Class<?> responseClazz) {
        if (response != null) {
            if (response.isSuccessful()) {
                try {
                    // 解析response
                    String result = response.body().string();
                    JSONObject json = new JSONObject(result);

                    // optInt returns 0 when "code" is missing or not numeric, so a body such as
                    // {"data":1} is treated as success.
                    int code = json.optInt("code");
                    if (code == 0) {
                        // The cast requires responseClazz to produce a BaseRsp; a mismatch throws
                        // ClassCastException, which the catch below reports as -6900.
                        subscriber.onNext((BaseRsp) GsonUtils.getInstance().fromJson(result, responseClazz));
                    } else {
                        // For example, {"code":401,"msg":"expired"} gives code 401, error ""
                        // (optString's default for a missing key) and msg "expired".
                        BaseRsp baseRsp = new BaseRsp();
                        baseRsp.code = code;
                        baseRsp.error = json.optString("error");
                        String message = json.optString("message");
                        // "message" takes priority, and "msg" is read only when "message" is
                        // absent or empty.
                        if (StringUtils.isEmpty(message)) {
                            message = json.optString("msg");
                        }
                        baseRsp.msg = message;
                        subscriber.onNext(baseRsp);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    if (subscriber != null) {
                        // Covers a non-JSON body, a Gson mismatch or a bad cast, meaning the HTTP
                        // exchange succeeded but the content could not be used.
                        ServiceException exception = new ServiceException(-6900,
                                "request success but parse_error", e);
                        subscriber.onError(exception);
                        if (mResultListener != null) {
                            mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                                    System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                            urlTimeMap.remove(url);
                        }
                    }
                }
            } else {
                if (subscriber != null) {
                    // The exception code is the HTTP status, for example 404 or 500, so these
                    // codes never collide with the negative codes used for local failures.
                    ServiceException exception = new ServiceException(getSafeResponseCode(response),
                            "request failed" + response, "");
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }
            // string() has already closed the body on the success path, so this close matters for
            // non-2xx responses, whose body is never read.
            try {
                response.body().close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs after onNext or onError on every path, and also when response is null.
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    /**
     * Falls back to -6700 when there is no response object; otherwise it uses the HTTP status
     * code.
     */
    private int getSafeResponseCode(Response response) {
        int code = -6700;
        if (response != null) {
            code = response.code();
        }
        return code;
    }

    /**
     * Delivers the body text with no JSON check at all. Errors reading the body are thrown to the
     * caller rather than reported here.
     */
    private void handleResponseOnlyJson(int flag, String url, Response response, Subscriber<? super String> subscriber)
            throws Exception {
        if (response != null) {
            if (response.isSuccessful()) {
                String result = response.body().string();

                if (Cxt.isDebug()) {
                    KLog.v(GALVEVO_TAG, url);
                    KLog.json(GALVEVO_TAG, result);
                }
                // Any text passes, including a body that is not JSON; parsing is left to the
                // subscriber.
                subscriber.onNext(result);
            } else {
                if (subscriber != null) {
                    ServiceException exception = new ServiceException(getSafeResponseCode(response),
                            "request failed" + response, "");
                    subscriber.onError(exception);
                    if (mResultListener != null) {
                        mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                                System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                        urlTimeMap.remove(url);
                    }
                }
            }
            try {
                response.body().close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    /**
     * Per-URL resolver; null means OkHttp's default DNS. It is consulted only for URLs starting
     * with the https prefix.
     */
    protected abstract Dns getDns(String url);

    /**
     * Builds a per-request client from mClient so the shared client is never changed. The request
     * from getCacheRequestBuilder is always a GET, so cache interceptors are always attached. They
     * are fresh instances carrying flag and forceCacheRsp only when InterCacheManager is empty;
     * otherwise the shared ones are used.
     */
    private Call newCall(String url, int flag, boolean forceCacheRsp) {
        Request request = getCacheRequestBuilder(url).build();
        Dns dns = getDns(url);
        OkHttpClient client;
        if ((url.startsWith(URL_HTTPS_PREFIX)) && dns != null) {
            client = mClient.newBuilder().dns(dns).build();
        } else {
            client = mClient.newBuilder().build();
        }
        if ("GET".equalsIgnoreCase(request.method())) {
            if (InterCacheManager.getInstance().isEmpty()) {
                client = client.newBuilder().addInterceptor(new CacheInterceptor(flag, forceCacheRsp))
                        .addNetworkInterceptor(new CacheNetInterceptor(flag, forceCacheRsp)).build();
            } else {
                client = addCacheIntercept(client);
            }
        }
        return client.newCall(request);
    }

    /**
     * A null request from getRequestByType becomes a null Call through getCall.
     */
    private Call newCall(int format, String url, Map<String, String> params) {
        return getCall(url, getRequestByType(format, url, params));
    }

    private Call getCall(String url, Request request) {
        return getCall(url, request, false);
    }

    /**
     * null request gives a null Call. isNew false derives a client with the https Dns override
     * and, for GET only, the shared cache interceptors; isNew true returns a call on mClient
     * unchanged.
     */
    private Call getCall(String url, Request request, boolean isNew) {
        if (request == null) return null;
        if (!isNew) {
            Dns dns = getDns(url);
            OkHttpClient client;
            if ((url.startsWith(URL_HTTPS_PREFIX)) && dns != null) {
                client = mClient.newBuilder().dns(dns).build();
            } else {
                client = mClient.newBuilder().build();
            }
            if ("GET".equalsIgnoreCase(request.method())) {
                client = addCacheIntercept(client);
            }
            return client.newCall(request);
        }
        return mClient.newCall(request);
    }


    /**
     * The subscriber is called on the main thread through mHandler; it gets onNext with the bitmap
     * or onError with a generic Throwable.
     */
    public void downImage(String url, final Subscriber<? super Bitmap> subscriber) {
        downImage(url, new HttpDownImageCallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                subscriber.onNext(bitmap);
            }

            @Override
            public void onFailure() {
                subscriber.onError(new Throwable("图片下载出错"));
            }

        });
    }

    /**
     * Uses getRequestBuilder's headers, forces a network fetch and attaches no cache interceptors.
     * Every HttpDownImageCallBack call is posted to the main thread, and a failure to build the
     * request is reported synchronously on the calling thread.
     */
    public void downImage(String url, final HttpDownImageCallBack imageCallBack) {
        Request request = null;
        try {
            request = getRequestBuilder(url).build();
        } catch (Exception e) {
            e.printStackTrace();
            if (imageCallBack != null) {
                imageCallBack.onFailure();
            }
            return;
        }
        if (request == null) {
            return;
        }
        // FORCE_NETWORK makes OkHttp skip the disk cache and always fetch the image from the
        // server.
        Request imageRequest = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        Dns dns = getDns(url);
        OkHttpClient client;
        if ((url.startsWith(URL_HTTPS_PREFIX)) && dns != null) {
            client = mClient.newBuilder().dns(dns).build();
        } else {
            client = mClient.newBuilder().build();
        }
        client.newCall(imageRequest).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (imageCallBack != null) {
                            imageCallBack.onFailure();
                        }
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                try {
                    // The stream is opened before the status check, so the finally block closes it
                    // for non-2xx responses as well.
                    inputStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed " + response.code());
                    }
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, so onSuccess can receive a null bitmap.
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (imageCallBack != null) {
                                imageCallBack.onSuccess(bitmap);
                            }
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();

                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (imageCallBack != null) {
                                imageCallBack.onFailure();
                            }
                        }

                    });
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void cancel(Object... tag) {

        // Derived clients share mClient's dispatcher, so this loop also sees calls made through
        // clients built by newCall, getCall and sendRequest.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            for (Object object : tag) {
                if (object instanceof String) {
                    if (call.request().tag() instanceof String && ((String) object).contains((CharSequence) call.request().tag())) {
                        call.cancel();
                    }
                } else {
                    if (object.equals(call.request().tag())) {
                        call.cancel();
                    }
                }
            }
        }

        for (Call call : mClient.dispatcher().runningCalls()) {
            for (Object object : tag) {
                if (object instanceof String) {
                    if (call.request().tag() instanceof String && ((String) object).contains((CharSequence) call.request().tag())) {
                        call.cancel();
                    }
                } else {
                    if (object.equals(call.request().tag())) {
                        call.cancel();
                    }
                }
            }
        }
    }

    /**
     * Cancels every queued and running call on the shared dispatcher, including those from derived
     * clients.
     */
    public void cancelAll() {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }


    /**
     * Blocking GET with a second, custom cache. On success it delivers the parsed BaseRsp and
     * stores the body under the URL. On any failure handleFailed serves the stored copy if one
     * exists. Nothing is stored when the subscriber is null, because the method returns right
     * after execute.
     */
    public void getCacheToDisk2(final String url, final Subscriber subscriber, final Class<?> clazz) {
        urlTimeMap.put(url, System.currentTimeMillis());
        Call call = newCall(HTTPGET, url, null);
        if (call == null) {
            // The null-call case throws only in debug builds; release builds return silently.
            if (Cxt.isDebug()) {
                throw new NullPointerException("newCall is not null");
            }
            return;
        }
        Response response;
        try {
            response = call.execute();
        } catch (Exception e) {
            handleFailed(HTTPGET, url, subscriber, clazz, url, -6800, e);
            return;
        }
        if (subscriber == null) return;

        if (response != null) {
            if (response.isSuccessful()) {
                try {
                    // 解析response
                    String json = response.body().string();
                    BaseRsp baseRsp = (BaseRsp) GsonUtils.getInstance().fromJson(json, clazz);
                    subscriber.onNext(baseRsp);
                    subscriber.onCompleted();

                    // The body is written only when it differs from the stored copy and its code
                    // is 0, so error payloads never replace a good cached response.
                    if (!json.equals(CacheBasics.get(getCustomCachePah()).getAsString(url)) && baseRsp.getCode() == 0) {
                        CacheBasics.get(getCustomCachePah()).put(url, json);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handleFailed(HTTPGET, url, subscriber, clazz, url, -6900, e);
                }
            } else {
                handleFailed(HTTPGET, url, subscriber, clazz, url, response.code(), null);
            }
        } else {
            handleFailed(HTTPGET, url, subscriber, clazz, url, -6700, null);
        }
    }

    /**
     * 设置缓存文件存储地址
     *
     * @return
     */
    abstract String getCustomCachePah();


    /**
     * url is used for timing and the listener, url2 as the cache key; every caller passes the same
     * value for both. When cached JSON exists the subscriber receives it with onCompleted, and
     * neither the error nor the listener is notified.
     */
    private void handleFailed(int flag, String url, Subscriber subscriber, Class<?> clazz, String url2, int code, Throwable e) {
        String json = CacheBasics.get(getCustomCachePah()).getAsString(url2);
        KLog.json("缓存数据", json);
        if (!TextUtils.isEmpty(json)) {
            BaseRsp baserp = (BaseRsp) GsonUtils.getInstance().fromJson(json, clazz);
            if (subscriber != null) {
                subscriber.onNext(baserp);
                subscriber.onCompleted();
            }
        } else {
            if (subscriber != null) {
                ServiceException exception;
                // With no cause available, a NullPointerException is attached so the
                // ServiceException still carries a Throwable.
                if (e == null) {
                    exception = new ServiceException(code,
                            new NullPointerException("response is not null"));
                } else {
                    exception = new ServiceException(code, e);
                }
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(flag, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

    /**
     * 强制清除缓存
     */
    public void forceCleanCache(String url) {
        try {
            Request request = getCacheRequestBuilder(url).build();
            HttpUrl httpUrl = request.url();
            String key = ByteString.encodeUtf8(httpUrl.toString()).md5().hex();
            File cacheFile = getCacheFile();
            File bf = new File(cacheFile.getAbsolutePath(), key + ".0");
            File df = new File(cacheFile.getAbsolutePath(), key + ".1");
            if (bf.exists() && df.exists()) {
                KLog.d(bf.delete() + ";bf=" + df.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking request that accepts only GET and POST; any other method is rejected with -6700
     * before any timing report. It uses none of getRequestBuilder's token or version headers, and
     * the result is parsed as BaseRsp.class.
     */
    public void sendRequest(String methodStr, String url, String value, int connectTimeout, String head, int flag, Subscriber subscriber) {
        urlTimeMap.put(url, System.currentTimeMillis());
        // An unsupported method returns inside the else branch, so this default is only ever
        // replaced by the two recognised values.
        int format = HTTPGET;
        if ("GET".equalsIgnoreCase(methodStr)) {
            format = HTTPGET;
        } else if ("POST".equalsIgnoreCase(methodStr)) {
            format = HTTPPOST;
        } else {
            if (subscriber != null) {
                subscriber.onError(new ServiceException(-6700, new RuntimeException("此请求方式未组装")));
            }
            return;
        }

        Request.Builder builder = new Request.Builder();
        // A non-empty head string replaces the base headers entirely. If it is not valid JSON, the
        // error is printed and the request goes out with no custom headers; the base headers are
        // not used as a fallback.
        if (!TextUtils.isEmpty(head)) {
            try {
                JSONObject headJson = new JSONObject(head);
                Iterator<String> keys = headJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    builder.addHeader(key, headJson.getString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (getBaseHead() != null && !getBaseHead().isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = getBaseHead().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        builder.url(url);
        // flag 0 tags the call with the URL; any other flag is autoboxed, for example 7 becomes
        // Integer 7, which cancel matches with equals.
        builder.tag(flag == 0 ? url : flag);
        if (format == HTTPPOST) {
            // An empty value still makes a POST, with an empty form body; otherwise the value is
            // sent as application/json.
            if (TextUtils.isEmpty(value)) {
                builder.post(new FormBody.Builder().build());
            } else {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
                builder.post(body);
            }
        }
        Request request = builder.build();

        OkHttpClient.Builder clientBuilder = mClient.newBuilder();
        Dns dns = getDns(url);
        if ((url.startsWith(URL_HTTPS_PREFIX)) && dns != null) {
            clientBuilder.dns(dns);
        }
        // The unit here is milliseconds, unlike the seconds used in initNetTools, so 5000 means 5
        // seconds. Only the connect timeout changes; the read timeout is kept.
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();
        // Only GET requests get the shared cache interceptors; POSTs go straight through.
        if (format == HTTPGET) {
            okHttpClient = addCacheIntercept(okHttpClient);
        }
        Call call = okHttpClient.newCall(request);
        if (call == null) {
            ServiceException exception = new ServiceException(-6700, new RuntimeException("未知异常"));
            subscriber.onError(exception);
            if (mResultListener != null) {
                mResultListener.onResponseBack(format, url, urlTimeMap.get(url),
                        System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                urlTimeMap.remove(url);
            }
            return;
        }
        try {
            // Exceptions from execute and anything escaping handleResponse are reported as -6800
            // by the catch below.
            handleResponse(format, url, call.execute(), subscriber, BaseRsp.class);
        } catch (Exception e) {
            if (subscriber != null) {
                ServiceException exception = new ServiceException(-6800, e);
                subscriber.onError(exception);
                if (mResultListener != null) {
                    mResultListener.onResponseBack(format, url, urlTimeMap.get(url),
                            System.currentTimeMillis() - urlTimeMap.get(url), exception.getCode());
                    urlTimeMap.remove(url);
                }
            }
        }
    }

}
