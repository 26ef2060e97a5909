/*
 * Static helpers that build HTTP requests for a remote app-protection and app-market service and
 * send them through one shared HttpRequester. Each method fills an HttpRequest with form fields
 * and sometimes files. The request comes from one of three places: a bare constructor,
 * RequestFactory.createRequest(), or buildCommonParams(). Most methods hand it to
 * requester.request with a callback and return the AsyncRequest. A few block on requester.execute
 * and return the body, and their failure handling differs: some throw, some return null, and one
 * returns a JSON error object. Field names are passed through HttpRequester.key or
 * ParamLabels.label before use.
 */
package com.qihoo.jiagu.api.request;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.api.callback.DeviceResult;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.result.AppInfoResult;
import com.qihoo.jiagu.api.result.IdResult;
import com.qihoo.jiagu.api.result.ReportResult;
import com.qihoo.jiagu.api.result.StatusResult;
import com.qihoo.jiagu.api.result.extra.CodeResult;
import com.qihoo.jiagu.api.result.extra.ParseResult;
import com.qihoo.jiagu.api.result.item.BaseResult;
import com.qihoo.jiagu.api.result.item.ItemResult;
import com.qihoo.jiagu.bean.AppInfo;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.Response2;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.util.text.ParamLabels;
import com.qihoo.jiagu.zip.RequestFactory;
import com.qihoo.jiagu.zip.SystemInfo;

import java.io.File;

public class RequestBuilder2 {

    /**
     * Every method reads this field at call time, so reset() changes the requester for all later
     * calls, while requests already sent stay on the old one.
     */
    private static HttpRequester requester = ApiConfig.createRequester();

    public static AsyncRequest<String> postWithInfo(String txId, long ts, int level, String json, Callback2<String> callback) {
        // A bare HttpRequest rather than the factory one, so only these four fields are sent.
        // Numbers become text by concatenation, for example level 3 gives "3".
        HttpRequest request = new HttpRequest();
        request.add(HttpRequester.key(""), txId);
        request.add(ParamLabels.label(""), ts + "");
        request.add(HttpRequester.key(""), level + "");
        request.add(ParamLabels.label(""), json);
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postParam(String param, Callback2<String> callback) {
        // Unlike postKeyValue, this starts from the factory request, so the phone value goes out
        // with whatever createRequest supplies.
        HttpRequest request = RequestFactory.createRequest();
        request.add(ParamLabels.label("phone"), param);
        return requester.request(HttpMethod.POST, "/web/account/captcha", request, callback);
    }

    /** The market's categories (id, parentId, name). */
    public static AsyncRequest<String> getCategories(Callback2<String> callback) {
        return requester.request(HttpMethod.GET, "/web/app/categories", RequestFactory.createRequest(), callback);
    }

    /** Submits an app's market listing with its APK, icon and screenshots; the service's answer. */
    public static String submitApp(com.qihoo.jiagu.bean.app.AppDetail info) throws Exception {
        HttpRequest request = RequestFactory.createRequest();
        request.add("info", info.getInfomation());
        // new File throws NullPointerException when a path is null, so the apk and icon paths must
        // be set before calling.
        request.add("apk", new File(info.getFilePath()));
        request.add("icon", new File(info.getIconPath()));
        // Screenshot slots map to field names by index plus one, and null or empty slots are
        // skipped without renumbering. For example, shots only in slots 1 and 3 send shot1 and
        // shot3.
        String[] shots = {info.getShot1(), info.getShot2(), info.getShot3(), info.getShot4(), info.getShot5()};
        for (int i = 0; i < shots.length; i++) {
            if (shots[i] != null && !shots[i].isEmpty()) {
                request.add("shot" + (i + 1), new File(shots[i]));
            }
        }
        // Blocks until the response arrives, and any exception from execute propagates to the
        // caller.
        return requester.execute(HttpMethod.POST, "/web/app/submit", request).getBody();
    }

    /** Saves the account's profile; a changed phone number carries the SMS code sent to it. */
    public static AsyncRequest<String> register(AppInfo info, HttpCallback<AppInfoResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("account", info.getAccount());
        request.add("nickname", info.getNickname());
        request.add("realName", info.getRealName());
        request.add("phone", info.getPhone());
        request.add("smsCode", info.getSmsCode());
        request.add("password", info.getPassword());
        request.add("email", info.getEmail());
        request.add("accountType", String.valueOf(info.getAccountType()));
        request.add("verified", info.getVerified());
        // All nine profile fields are added unconditionally, and the response is delivered as the
        // same AppInfoResult type that postAppInfo uses.
        return requester.request(HttpMethod.POST, "/web/account/update", request, callback);
    }

    public static AsyncRequest<String> postItem(String param, HttpCallback<ItemResult> callback) {

        HttpRequest request = RequestFactory.createRequest();
        // A single wrapped field, with the reply typed as ItemResult.
        request.add(ParamLabels.label(""), param);
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postAppInfo(AppInfo info, HttpCallback<AppInfoResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        // The eight app fields alternate between key() and label() name wrappers. The version code
        // is turned into text by concatenation.
        request.add(ParamLabels.label(""), info.getAppId());
        request.add(HttpRequester.key(""), info.getAppKey());
        request.add(ParamLabels.label(""), info.getSign());
        request.add(HttpRequester.key(""), info.getPackageName());
        request.add(ParamLabels.label(""), info.getVersion());
        request.add(HttpRequester.key(""), info.getAppName());
        request.add(ParamLabels.label(""), info.getChannel());
        request.add(HttpRequester.key(""), info.getVersionCode()+"");
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postDevice(String duid, String channelId, HttpCallback<DeviceResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        // channelId.equals is called on the argument, so a null channelId throws
        // NullPointerException here, and an empty one is replaced with a value from
        // HttpRequester.key.
        if (channelId.equals("")){
            channelId = HttpRequester.key("");
        }
        // The label() result is used as a format pattern. It is filled with model, a blank, OS
        // version, brand and user agent in that order, so the pattern decides where each lands.
        String brand = String.format(ParamLabels.label(""),
                SystemInfo.getModel(),
                "",
                SystemInfo.getOsVersion(),
                SystemInfo.getBrand(),
                AppConfig.getUserAgent());
        request.add(HttpRequester.key(""), channelId);
        request.add(ParamLabels.label(""), duid);
        request.add(HttpRequester.key(""), brand);
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    // Builds a request pre-filled with the common client parameters.
    public static HttpRequest buildCommonParams(){
        // A bare request, so only the fields below are present and nothing comes from
        // RequestFactory.
        HttpRequest request = new HttpRequest();
        request.add(HttpRequester.key(""), "");
        request.add(ParamLabels.label(""), "");
        // Prefixing "" converts each getter result to text, and an object getter returning null
        // yields the text "null".
        request.add(HttpRequester.key(""), "" + AppConfig.getChannelId());
        request.add(ParamLabels.label(""), "" + AppConfig.getChannel());
        request.add(HttpRequester.key(""), "" + AppConfig.getVersion());
        request.add(ParamLabels.label(""), "" + AppConfig.getAppKey());
        request.add(HttpRequester.key(""), "" + AppConfig.getSecret());
        request.add(ParamLabels.label(""), "" + AppConfig.getPackageName());
        request.add(HttpRequester.key(""), "" + AppConfig.getSign());

        // The encrypt key is added only when encrypt mode is 1, and the public key only when type
        // is 1. The field count therefore ranges from 13 to 15, and both values are passed without
        // string conversion.
        if(AppConfig.getEncryptMode() == 1){
            request.add(ParamLabels.label(""), AppConfig.getEncryptKey());
        }
        if (AppConfig.getType() == 1){
            request.add(HttpRequester.key(""), AppConfig.getPublicKey());
        }

        // These four fields follow the optional ones, so their position in the request shifts by
        // zero to two.
        request.add(ParamLabels.label(""), "" + AppConfig.getTimestamp());
        request.add(HttpRequester.key(""), "" + AppConfig.getType());
        request.add(ParamLabels.label(""), "" + AppConfig.getUserId());
        request.add(HttpRequester.key(""), "" + AppConfig.getToken());
        return request;
    }

    public static ParseResult parseSync(String mode) {
        HttpRequest request = RequestFactory.createRequest();
        request.add(HttpRequester.key(""), mode);
        try {
            // Blocks on execute. Any exception from sending or parsing is printed and the method
            // falls through to return null, so callers must check for null.
            Response2 response2 = requester.execute(HttpMethod.POST, "", request);
            ParseResult result = new ParseResult();
            // The raw body is printed to standard output before it is parsed.
            System.out.println(response2.getBody());
            result.parse(response2.getBody());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static AsyncRequest<String> postBase(HttpCallback<BaseResult> callback) {
        // The factory request is sent with no added fields, and only the callback's result type
        // differs from postDefault.
        HttpRequest request = RequestFactory.createRequest();
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postDefault(HttpCallback<StatusResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postWithId(int result, HttpCallback<IdResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        // -1 acts as a sentinel that leaves the id out and keeps the path empty. For example,
        // result 42 sends id "42" to label("/api/scan/del/") followed by "42".
        String url = "";
        if (result!= -1) {
            request.add(HttpRequester.key("id"), result + "");
            url = ParamLabels.label("/api/scan/del/") + result;
        }
        return requester.request(HttpMethod.POST, "" + url, request, callback);
    }

    public static AsyncRequest<String> postWithCode(int result, HttpCallback<ReportResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        // The same shape as postWithId, but aimed at the report path, with the reply typed as
        // ReportResult.
        String url = "";
        if (result != -1){
            request.add(HttpRequester.key("id"), result + "");
            url = ParamLabels.label("/api/scan/pdf/") + result;
        }
        return requester.request(HttpMethod.POST, "" + url, request, callback);
    }

    public static AsyncRequest<String> postCode(HttpCallback<CodeResult> callback) {
        HttpRequest request = RequestFactory.createRequest();
        // The keyword is sent empty, and the page size value itself goes through
        // ParamLabels.label, unlike the numeric fields elsewhere.
        request.add(ParamLabels.label("keyword"), "");
        request.add(HttpRequester.key("size"), ParamLabels.label("100"));
        return requester.request(HttpMethod.POST, "/api/scan/list", request, callback);
    }

    /** Asks for an upload key for a file (md5, size, kind). */
    public static AsyncRequest<String> checkUpload(String md5, long size, int type, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("md5", md5);
        // Size and type are sent as decimal strings, for example size 2048 gives "2048".
        request.add("size", String.valueOf(size));
        request.add("type", String.valueOf(type));
        return requester.request(HttpMethod.POST, "/web/upload/sliceToken", request, callback);
    }

    /** Asks for the protection key of an uploaded file. */
    public static AsyncRequest<String> requestKey(String md5, String appName, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("md5", md5);
        request.add("appName", appName);
        return requester.request(HttpMethod.POST, "/web/protection/key", request, callback);
    }

    /** The protection status of a key, read synchronously (also met as TaskApi.queryStatus). */
    public static String buildRequest(String key) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", key);
        try {
            // A blocking GET, so it should not run where waiting on the network is disallowed.
            return requester.execute(HttpMethod.GET, "/web/protection/status", request).getBody();
        } catch (Exception e) {
            // On any failure, a JSON object with code -1 and the exception message is returned, so
            // callers always parse one shape. A null message becomes the text "null".
            return new org.json.JSONObject().put("code", -1).put("message", String.valueOf(e.getMessage())).toString();
        }
    }

    public static AsyncRequest<String> postWithDefault(String mode) {
        HttpRequest request = RequestFactory.createRequest();
        request.add(HttpRequester.key(""), mode);
        // A new DefaultCallback receives the reply, so the caller only gets the returned
        // AsyncRequest.
        return requester.request(HttpMethod.POST, "", request, new DefaultCallback());
    }

    public static AsyncRequest<String> getAsync(Callback2<String> callback) {
        return requester.request(HttpMethod.GET, "/web/account/info", RequestFactory.createRequest(), callback);
    }

    public static String getSync() {
        try {
            // This execute call takes no request body, and any exception is turned into a null
            // return.
            return requester.execute(HttpMethod.GET, "").getBody();
        } catch (Exception e) {
            return null;
        }
    }

    public static AsyncRequest<String> postWithInfo(String txId, long ts, int level, Callback2<String> callback) {
        // Delegates to the five-argument overload, filling json with ParamLabels.label("").
        return postWithInfo(txId, ts, level, ParamLabels.label(""), callback);
    }

    public static AsyncRequest<String> getDefault(Callback2<String> callback) {
        // Identical to getWithCallback; no HttpRequest is built, so only what the requester adds
        // is sent.
        return requester.request(HttpMethod.GET, "/web/notice", callback);
    }

    public static void reset() {
        // Replaces the shared requester for every method in this class.
        requester = ApiConfig.createRequester();
    }

    public static AsyncRequest<String> postKeyValue(String key, String result, Callback2<String> callback) {
        // A bare request, so the login sends only the account and password fields.
        HttpRequest request = new HttpRequest();
        request.add(HttpRequester.key("account"), key);
        request.add(ParamLabels.label("password"), result);
        return requester.request(HttpMethod.POST, "/web/account/login", request, callback);
    }

    public static AsyncRequest<String> postSingle(String rid, Callback2<String> callback) {
        // The rid is sent under the name HttpRequester.key("key").
        HttpRequest request = new HttpRequest();
        request.add(HttpRequester.key("key"), rid);
        return requester.request(HttpMethod.POST, "/web/protection/downInfo", request, callback);
    }

    public static AsyncRequest<String> postLabel(String data, Callback2<String> callback) {
        HttpRequest request = new HttpRequest();
        // A bare request carrying one wrapped field.
        request.add(ParamLabels.label(""), data);
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> getSimple(Callback2<String> callback) {
        // A GET with no request object, like getDefault but on a different path.
        return requester.request(HttpMethod.GET, "", callback);
    }

    public static AsyncRequest<String> getWithCallback(Callback2<String> callback) {
        return requester.request(HttpMethod.GET, "/web/notice", callback);
    }

    public static AsyncRequest<String> postFile(String password, String type, String apkPath, Callback2<String> callback) {
        // Starts from buildCommonParams, so the 13 to 15 common fields precede the file, password
        // and type. A null apkPath throws NullPointerException at new File.
        HttpRequest request = buildCommonParams();
        request.add("", new File(apkPath));
        request.add(ParamLabels.label(""), password);
        request.add(HttpRequester.key(""), type);
        return requester.request(HttpMethod.POST, "", request, callback);
    }

    public static AsyncRequest<String> postPair(String type, String result, Callback2<String> callback) {
        // The common parameters come first, and the type and result fields are appended after
        // them.
        HttpRequest request = buildCommonParams();
        request.add(HttpRequester.key(""), type);
        request.add(ParamLabels.label(""), result);
        return requester.request(HttpMethod.POST, "", request, callback);
    }
}
