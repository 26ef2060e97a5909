/*
 * Polls a protection task's status by key until it reaches a final state, calling the HttpCallback
 * at each stage. poll sends one synchronous request through RequestBuilder2 and hands the reply to
 * handleResponse. handleResponse either reports DONE, ERROR, FAILED or a request error, or sleeps
 * retryDelay on the calling thread and calls poll again. The wait is 6 seconds for the first 60
 * polls and 20 seconds after that, and cancel only sets a flag read when the next response
 * arrives.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.zip.Logger;

public class TaskPoller {

    /**
     * Counts polls including the first; nothing here resets it, so the slower delay stays for the
     * rest of this poller's life.
     */
    private int retryCount = 0;
    /**
     * Milliseconds slept before each repeat poll; poll raises it once to 20000.
     */
    private int retryDelay = 6000;
    /**
     * Makes the switch to the longer delay happen only once.
     */
    private boolean firstTry = true;
    /**
     * Values of data.status: IDLE and QUEUED keep polling, DONE ends with onResult, and ERROR and
     * FAILED end with onError carrying the status value.
     */
    public static final int STATUS_IDLE = 1000;
    public static final int STATUS_QUEUED = 1001;
    public static final int STATUS_DONE = 1002;
    public static final int STATUS_ERROR = 1003;
    public static final int STATUS_FAILED = 1004;
    /**
     * Read only at the start of handleResponse.
     */
    private boolean cancelled = false;

    private void handleResponse(String apkId,
                                String response,
                                HttpCallback<TaskStatusResponse> callback) {
        // A cancelled poller reports onCancelled and ends the chain before parsing. Otherwise
        // onReceived fires for every response, including those that lead to another poll.
        if (cancelled) {
            if (callback != null) {
                callback.onCancelled();
            }
            Logger.log(com.qihoo.jiagu.zip.UtilStrings.decode(""));
            return;
        }
        if (callback != null) {
            callback.onReceived();
        }
        TaskStatusResponse status = new TaskStatusResponse();
        status.parse(response);
        // A non-zero top-level code ends polling with that code and message; data.status is read
        // only when the code is 0.
        if (status.code == 0) {
                switch (status.data.status) {
                    case STATUS_IDLE:
                    case STATUS_QUEUED:
                        Logger.log(
                                Decoder.decode("") + retryCount);
                        try {
                            // The sleep blocks the calling thread, and an interrupt is swallowed,
                            // so only the cancelled flag ends the loop. Each repeat is a nested
                            // call, adding stack depth on every poll.
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) { }
                        poll(apkId, callback);
                        break;
                    case STATUS_DONE:
                        Logger.log(com.qihoo.jiagu.zip.UtilStrings.decode(""));
                        if (callback != null) {
                            callback.onResult(status);
                        }
                        break;
                    case STATUS_ERROR:
                        Logger.log(Decoder.decode(""));
                        if (callback != null) {
                            // onError gets the status value (1003 here, 1004 below) as its code,
                            // not the response code.
                            callback.onError(
                                    status.data.status,
                                    status.data.message);
                        }
                        break;
                    case STATUS_FAILED:
                        Logger.log(com.qihoo.jiagu.zip.UtilStrings.decode(""));
                        if (callback != null) {
                            callback.onError(
                                    status.data.status,
                                    status.data.message);
                        }
                        break;
                    // Unknown statuses are treated like IDLE and QUEUED: wait, then poll again.
                    default:
                        Logger.log(
                                Decoder.decode("") + retryCount);
                        try {
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) { }
                        poll(apkId, callback);
                }
        } else {
            if (callback != null) {
                callback.onError(status.code, status.message);
            }
        }
    }

    public void cancel() {
        // Does not interrupt a sleep in progress. If a sleep is under way, one more request is
        // sent before handleResponse sees the flag.
        Logger.log(Decoder.decode(""));
        this.cancelled = true;
    }

    public void poll(String apkId, HttpCallback<TaskStatusResponse> callback) {
        // For example, calls 1 to 60 each wait 6000 ms before repeating. On call 61 the delay
        // becomes 20000 ms, and every later wait is 20 seconds.
        int count = ++this.retryCount;
        // after 60 polls, slow down the polling interval
        if (firstTry && count > 60) {
            this.retryDelay = 20000;
            firstTry = false;
        }
        // The key is handed to RequestBuilder2.buildRequest, and its string result is handled
        // right away on the same thread.
        handleResponse(apkId, RequestBuilder2.buildRequest(apkId), callback);
    }

    /**
     * Builds a string of the same length by walking backward from the last character. The last,
     * third-from-last and every second character before them are XORed with '=', and those in
     * between with 0x12, so the key a character gets depends on its distance from the end. An
     * empty string gives an empty result.
     */
    public static String decode(String s) {
        int len = s.length();
        char[] chars = new char[len];
        len--;
        while (len >= 0) {
            int current = s.charAt(len);
            int prev = len - 1;
            char x = '=';
            chars[len] = (char) (current ^ x);
            if (prev < 0) {
                break;
            }
            len = prev - 1;
            x = '\u0012';
            chars[prev] = (char) (s.charAt(prev) ^ x);
        }
        return new String(chars);
    }

    public static String getMessage(String s) {
        // Returns its argument unchanged, as label and decodeString also do.
        return s;
    }

    public static String label(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
