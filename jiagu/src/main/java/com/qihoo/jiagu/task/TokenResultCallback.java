/*
 * Handles the token request of a DownloadTask. A zero code with a non-empty token stores it in the
 * task's tempPath and reports completion with it through the task's listener. A zero code with an
 * empty token, a non-zero code or a transport failure is reported to the same listener as an error
 * for the task id.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.task.TokenResponse;
import com.qihoo.jiagu.theme.StringDecoder;
import org.apache.http.util.TextUtils;

/**
 * 处理TokenResponse的callback。
 */
class TokenResultCallback extends HttpCallback<TokenResponse> {

    final DownloadTask downloadTask;

    TokenResultCallback(DownloadTask task, TokenResponse tokenResponse) {
        super(tokenResponse);
        downloadTask = task;
    }

    @Override
    public void onSuccess(TokenResponse response) {
        if (response.code == 0) {
            // The token is stored before the emptiness check, so tempPath is overwritten even when
            // the result is then reported as an error.
            downloadTask.tempPath = response.token;
            if (!TextUtils.isEmpty(downloadTask.tempPath)) {
                downloadTask.listener.onComplete(downloadTask.taskId, downloadTask.tempPath);
            } else {
                // The code here is 0, so the listener receives an error with code 0 and a fixed
                // message.
                downloadTask.listener.onError(downloadTask.taskId, response.code, StringDecoder.get("没有拿到任务号"), false);
            }
        } else {
            // Non-zero codes pass response.message, unlike the step callbacks, which pass
            // response.data.
            downloadTask.listener.onError(downloadTask.taskId, response.code, response.message, false);
        }
    }

    @Override
    public void onFailure(int errorCode, String originMessage) {
        downloadTask.listener.onError(downloadTask.taskId, errorCode, originMessage, false);
    }
}
