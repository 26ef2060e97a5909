/*
 * Builds HTTP requests that carry the stored user ID and token. Also offers a string decoder and a
 * way to reset the stored configuration.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.bean.data.keys.KeyStrings;
import com.qihoo.jiagu.core.config.keys.ConfigKeys;
import com.qihoo.jiagu.http.request.HttpRequest;

import org.apache.http.util.TextUtils;

public class RequestFactory {

    // Undoes an XOR that alternates between 0x71 and 0x46, starting from the last character.
    public static String decode(String str) {
        int next = 0;
        int length = str.length();
        char[] chars = new char[length];
        // The loop steps two characters at a time from the end, so the last character always uses
        // 0x71. The first character uses 0x71 for odd lengths and 0x46 for even ones. An empty
        // string skips the loop and comes back empty, and because XOR is its own inverse the same
        // call also encodes.
        for (length--; length >= 0; length = next) {
            chars[length] = (char) (str.charAt(length) ^ 113);
            if (length - 1 < 0) {
                break;
            }
            chars[length - 1] = (char) (str.charAt(length - 1) ^ 70);
            next = length - 2;
        }
        return new String(chars);
    }

    public static HttpRequest createRequest() {
        HttpRequest request = new HttpRequest();
        // With no user ID the request carries no fields. When a user is present, channel and
        // version are always set to empty strings.
        if (!TextUtils.isEmpty(AppConfig.getUserId())) {
            request.set(KeyStrings.decode("userId"), AppConfig.getUserId());
            request.set(ConfigKeys.decode("token"), AppConfig.getToken());
            request.set(KeyStrings.decode("channel"), "");
            request.set(ConfigKeys.decode("version"), "");
            // The token is sent twice: once set under one key and, when non-empty, added under a
            // second.
            if (!TextUtils.isEmpty(AppConfig.getToken())) {
                request.add(KeyStrings.decode("authToken"), AppConfig.getToken());
            }
        }
        return request;
    }

    public static void clearConfig() {
        AppConfig.reset();
    }
}
