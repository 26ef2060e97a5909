/*
 * Polls a task-status URL until the server reports a final state, blocking the calling thread
 * between polls. request counts the attempt, adjusts the delay and fetches the body; doRequest
 * then parses it. Status 1, 2 or any unknown value sleeps and calls request again, 3 reports
 * success and 4 reports failure. A non-zero response code ends polling with onFailure. cancel only
 * sets a flag read at the start of doRequest, so it takes effect after any sleep and fetch already
 * under way.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.request.RequestBuilder;
import com.qihoo.jiagu.api.response.task.StatusResponse;
import com.qihoo.jiagu.bean.StringTableB;
import com.qihoo.jiagu.dao.SqlStatement;
import com.qihoo.jiagu.zip.Logger;

/**
 * 封装的带重试的http请求。
 */
public class RetryingRequester {

    // 任务失败
    private static final int CODE_DONE = 4;

    // 任务成功
    private static final int CODE_SUCCESS = 3;

    // 需要重试的状态
    private static final int CODE_RETRY_TWO = 2;

    // 需要重试的状态
    private static final int CODE_RETRY_ONE = 1;


    // 重试的次数
    private int attemptCount = 0;

    // 每次重试之间的间隔时间
    private int retryDelayMillis = 6000;

    // 是否还未切换为20秒延迟去重试
    private boolean longDelayPending = true;

    // 是否已经被取消了
    private boolean cancelled = false;

    /**
     * 构造方法。
     */
    public RetryingRequester() {
    }


    /**
     * 发起一个请求。
     *
     * @param url      请求的url
     * @param response 请求返回的内容
     * @param callback 请求响应回调
     */
    private void doRequest(final String url, String response, HttpCallback<StatusResponse> callback) {
        // 判断是否已被取消，取消了的话就直接回调到onCancel然后返回
        if (cancelled) {
            // A cancelled requester reports onCancel and returns before onStart, so that round
            // shows no start.
            if (callback != null) {
                callback.onCancel();
            }
            Logger.log(SqlStatement.get("H5 任务已取消"));
            return;
        }

        // 调用onStart()通知调用方请求开始
        if (callback != null) {
            // onStart fires on every poll, not once, because each retry re-enters this method.
            callback.onStart();
        }

        // 检测请求结果和状态，若结束则进行回调，否则进行重试
        final StatusResponse statusResponse = new StatusResponse();
        statusResponse.parse(response);

        if (statusResponse.code == 0) {
            switch (statusResponse.status) {
                case CODE_RETRY_TWO:
                case CODE_RETRY_ONE:
                    // 任务尚未结束，等待后重试
                    Logger.log(StringTableB.get("H5 任务处理中，查询次数 ") + attemptCount);
                    // InterruptedException is swallowed, so an interrupt only cuts the current
                    // wait short and polling continues.
                    try {
                        Thread.sleep(retryDelayMillis);
                    } catch (InterruptedException e) {
                    }
                    // Retries go back through request so the attempt count and delay switch are
                    // updated; each retry runs nested inside this call.
                    request(url, callback);
                    break;
                case CODE_DONE:
                    // 返回失败信息，请求结束
                    Logger.log(StringTableB.get("H5 任务失败"));
                    if (callback != null) {
                        callback.onFailure(statusResponse.errorCode, statusResponse.errorMessage);
                    }
                    break;
                case CODE_SUCCESS:
                    // 请求成功，成功回调然后返回
                    Logger.log(SqlStatement.get("H5 任务完成"));
                    if (callback != null) {
                        callback.onSuccess(statusResponse);
                    }
                    break;
                default:
                    // Statuses outside 1 to 4 are treated like in-progress and polled again.
                    Logger.log(SqlStatement.get("H5 任务状态未知，查询次数 ") + attemptCount);
                    try {
                        Thread.sleep(retryDelayMillis);
                    } catch (InterruptedException e) {
                    }
                    request(url, callback);
                    break;
            }
        } else {
            // A non-zero response code is terminal: the code and message are reported and no retry
            // follows.
            if (callback != null) {
                callback.onFailure(statusResponse.code, statusResponse.message);
            }
        }
    }

    /**
     * 取消任务。
     */
    public void cancel() {
        Logger.log(StringTableB.get("取消 H5 任务"));
        // Only sets the flag; a sleep or fetch already running is not interrupted.
        cancelled = true;
    }


    /**
     * 发起一个有重试的http请求。
     *
     * @param url      请求的url
     * @param callback 请求响应回调
     */
    public void request(String url, HttpCallback<StatusResponse> callback) {
        // Example: after attempts 1 to 60 an in-progress reply waits 6 seconds; attempt 61
        // switches the delay to 20 seconds, and clearing longDelayPending keeps the switch from
        // repeating.
        attemptCount++;
        // 重试超过60次后，间隔由6秒改为20秒
        if (longDelayPending && attemptCount > 60) {
            retryDelayMillis = 20 * 1000;
            longDelayPending = false;
        }
        // buildRequest returns the body as a string, which doRequest parses right away.
        doRequest(url, RequestBuilder.buildRequest(url), callback);
    }
}
