/*
 * Polls a remote job's status until it leaves the in-progress states, then reports success,
 * failure or cancellation to an HttpCallback. Each public request call counts one poll and adjusts
 * the delay. It then hands the text built by UrlBuilder to the private overload, which parses that
 * text as a StatusResponse. The overload then either sleeps and calls request again, or finishes.
 * cancel only sets a flag, which is checked when the next poll begins.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.ApkStrings;
import com.qihoo.jiagu.http.text.HttpStrings;
import com.qihoo.jiagu.net.api.UrlBuilder;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.net.response.sdk.StatusResponse;
import com.qihoo.jiagu.zip.Logger;

public class RetryDownloader {

    /**
     * These are used as job states, not error codes: 1 and 2 are polled again, 4 ends in success
     * and 8 ends in failure.
     */
    private static final int CODE_NETWORK_ERROR = 0x1;
    private static final int CODE_TIMEOUT = 0x2;
    private static final int CODE_OK = 0x4;
    private static final int CODE_SERVER_ERROR = 0x8;

    private int retryCount = 0;
    /**
     * The delay starts at 6000 ms and becomes 20000 ms after the 60th poll.
     */
    private int retryDelayMs = 6000;
    private boolean fastRetry = true;
    /**
     * Once set, the flag is never cleared, so a cancelled instance ends every later request with
     * onCancel.
     */
    private boolean cancelled = false;

    private void request(String tag, final String response, final HttpCallback<StatusResponse> callback) {
        if (cancelled) {
            if (callback != null) {
                callback.onCancel();
            }
            Logger.log(HttpStrings.decode("SDK 任务已取消"));
            return;
        }

        if (callback != null) {
            callback.onStart();
        }

        StatusResponse data = new StatusResponse();

        data.parse(response);
        // A nonzero top-level code ends polling at once with that code and message; result.status
        // is examined only when the code is 0.
        if (data.code == 0) {
            int state = data.result.status;
            if (state == CODE_NETWORK_ERROR || state == CODE_TIMEOUT) {
                Logger.log(new StringBuilder().insert(0, ApkStrings.decode("SDK 任务处理中，查询次数 ")).append(retryCount).toString());
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException ignored) {
                }
                // Each further poll is a nested call, and each call adds one to retryCount.
                request(tag, callback);
            } else if (state == CODE_OK) {
                Logger.log(HttpStrings.decode("SDK 任务完成"));
                if (callback != null) {
                    callback.onSuccess(data);
                }
            } else if (state == CODE_SERVER_ERROR) {
                Logger.log(ApkStrings.decode("SDK 任务失败"));
                if (callback != null) {
                    callback.onError(data.result.code, data.result.message);
                }
            } else {
                // any other state is polled again as well
                Logger.log(new StringBuilder().insert(0, HttpStrings.decode("SDK 任务状态未知，查询次数 ")).append(retryCount).toString());
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException ignored) {
                }
                request(tag, callback);
            }
        } else {
            if (callback != null) {
                callback.onError(data.code, data.message);
            }
        }
    }

    public void cancel() {
        Logger.log(ApkStrings.decode("取消 SDK 任务"));
        cancelled = true;
    }

    public void request(final String url, HttpCallback<StatusResponse> callback) {
        // after 60 polls the delay between polls grows
        int count = ++this.retryCount;
        // Example: polls 1 to 60 wait 6 s each. Poll 61 switches the delay to 20 s, and fastRetry
        // keeps this switch from running again.
        if (this.fastRetry && count > 60) {
            this.retryDelayMs = 20000;
            this.fastRetry = false;
        }
        request(url, UrlBuilder.build(url), callback);
    }

    public static String decrypt(String data) {
        int len = data.length();
        char[] buf = new char[len];
        int i = len - 1;
        // walks backwards, xoring characters with two alternating keys
        while (i >= 0) {
            char ch = data.charAt(i);
            int j = i - 1;
            buf[i] = (char) (ch ^ 0x7c);
            if (j < 0) {
                break;
            }
            i -= 2;
            buf[j] = (char) (data.charAt(j) ^ 0x7a);
        }

        return new String(buf);
    }
}
