/*
 * Sends usage statistics as asynchronous POST requests through one shared requester. Each report
 * call builds a query from the event type and code, a device description (model, OS version,
 * device ID, app version) and a hash-based mark. The query can be extended with a file name and a
 * message. In debug builds nothing is built or sent, so the device lookups are skipped as well.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.BuildConfig;
import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.dao.Property;
import com.qihoo.jiagu.http.HttpRequester;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.task.StringConsts;

public class Reporter {
    /**
     * Many codes share a value; for example, CODE_2_ALPHA through CODE_2_ETA are all 2, so the
     * receiver sees only the number and cannot tell these names apart. The TYPE_ constants cover
     * 1001 to 1008 and 1100.
     */
    public static final int CODE_1_ALPHA = 1;
    public static final int CODE_4_ALPHA = 4;
    public static final int CODE_5_ALPHA = 5;
    public static final int CODE_15 = 15;
    public static final int CODE_17 = 17;
    public static final int CODE_8_ALPHA = 8;
    public static final int CODE_3_ALPHA = 3;
    public static final int CODE_2_ALPHA = 2;
    public static final int CODE_2_BETA = 2;
    public static final int CODE_2_GAMMA = 2;
    public static final int CODE_3_BETA = 3;
    public static final int CODE_0_ALPHA = 0;
    public static final int CODE_5_BETA = 5;
    public static final int CODE_4_BETA = 4;
    public static final int CODE_2_DELTA = 2;
    public static final int CODE_4_GAMMA = 4;
    public static final int CODE_2_EPSILON = 2;
    public static final int CODE_16 = 16;
    public static final int CODE_14 = 14;
    public static final int TYPE_1100 = 1100;
    public static final int TYPE_1006 = 1006;
    public static final int CODE_6_ALPHA = 6;
    public static final int CODE_8_BETA = 8;
    public static final int CODE_13 = 13;
    public static final int TYPE_1008 = 1008;
    public static final int CODE_1_BETA = 1;
    public static final int CODE_8_GAMMA = 8;
    public static final int CODE_8_DELTA = 8;
    public static final int TYPE_1007 = 1007;
    public static final int TYPE_1002 = 1002;
    public static final int CODE_5_GAMMA = 5;
    public static final int CODE_2_ZETA = 2;
    public static final int CODE_9_ALPHA = 9;
    public static final int CODE_5_DELTA = 5;
    public static final int CODE_0_BETA = 0;
    public static final int CODE_5_EPSILON = 5;
    public static final int CODE_0_GAMMA = 0;
    public static final int CODE_1_GAMMA = 1;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_10_ALPHA = 10;
    public static final int CODE_4_DELTA = 4;
    public static final int CODE_10_BETA = 10;
    public static final int CODE_3_GAMMA = 3;
    public static final int TYPE_1001 = 1001;
    public static final int CODE_1_DELTA = 1;
    public static final int CODE_0_DELTA = 0;
    public static final int CODE_2_ETA = 2;
    public static final int TYPE_1005 = 1005;
    public static final int CODE_6_BETA = 6;
    public static final int CODE_8_EPSILON = 8;
    public static final int CODE_7_ALPHA = 7;
    public static final int TYPE_1003 = 1003;
    public static final int CODE_0_EPSILON = 0;
    public static final int CODE_4_EPSILON = 4;
    public static final int CODE_4_ZETA = 4;
    public static final int CODE_0_ZETA = 0;
    public static final int CODE_6_GAMMA = 6;
    public static final int CODE_1_EPSILON = 1;
    public static final int CODE_9_BETA = 9;
    public static final int CODE_1_ZETA = 1;
    public static final int CODE_1_ETA = 1;
    public static final int CODE_5_ZETA = 5;
    public static final int CODE_3_DELTA = 3;
    public static final int CODE_9_GAMMA = 9;
    public static final int CODE_6_DELTA = 6;
    public static final int CODE_7_BETA = 7;
    public static final int CODE_3_EPSILON = 3;
    public static final int TYPE_1004 = 1004;
    public static final int CODE_9_DELTA = 9;
    public static final int CODE_0_ETA = 0;
    public static final int CODE_7_GAMMA = 7;
    public static final int CODE_1_THETA = 1;
    public static final int CODE_3_ZETA = 3;

    /**
     * Created once when the class loads and reused by every post call.
     */
    private static final HttpRequester REQUESTER = ApiConfig.createRequester();

    /**
     * Fire-and-forget: the request returned by post is discarded, so failures are not seen here.
     */
    public static void report(int type, int code) {
        if (BuildConfig.debugMode) {
            return;
        }

        String data = buildHeader(type, code);
        post(data);
    }

    public static void report(int type, int code, String name) {
        // Delegates with a decoded constant as the message, so the longer message form is used
        // even when only a name is given.
        report(type, code, name, StringConsts.decode(""));
    }

    public static void report(int type, int code, String filename, String errorMsg) {
        if (BuildConfig.debugMode) {
            return;
        }

        String data = buildMessage(type, code, filename, errorMsg);
        post(data);
    }

    private static String buildHeader(int type, int code) {
        // The format gets six arguments: model, an empty string, OS version, device ID, the
        // integer 0 and the app version. The resulting text is both sent and hashed.
        String reqInfo = String.format(Property.decode(""), new Object[]{SystemInfo.getModel(), "", SystemInfo.getOsVersion(), SystemInfo.getDeviceId(), Integer.valueOf(0), AppConfig.getVersion()});
        // The signature covers the type and the request info, not the code.
        String mark = new StringBuilder().insert(0, StringConsts.decode("")).append(HashUtil.hash((type + Property.decode("") + reqInfo).getBytes())).toString();
        String connector = Property.decode("");
        StringBuilder stringBuilder = new StringBuilder();
        // Assembled in the order prefix, type, connector, code, request info, then mark.
        return stringBuilder.insert(0, StringConsts.decode("/web/stat?t=")).append(type).append(connector).append(code).append(reqInfo).append(mark).toString();
    }

    private static AsyncRequest<String> post(String data) {
        // The third argument is passed as null. The returned request goes back to the report
        // methods, which ignore it.
        return REQUESTER.request(HttpMethod.POST, data, null);
    }

    private static String buildMessage(int type, int code, String name, String errorMsg) {
        // Reuses the full header, mark included, and appends the name and message after it, so
        // these extra fields are not covered by the hash.
        StringBuilder builder = new StringBuilder().insert(0, buildHeader(type, code)).append(StringConsts.decode(""));
        String separator = Property.decode("");
        return builder.append(name).append(separator).append(errorMsg).toString();
    }
}
