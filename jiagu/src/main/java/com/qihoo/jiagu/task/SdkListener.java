/*
 * Adds to TaskLifecycle a setter for an HTTP status callback and one taking SDK info with a
 * directory path.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.net.response.sdk.StatusResponse;
import com.qihoo.jiagu.db.SdkInfo;

public interface SdkListener extends TaskLifecycle {
    void setCallback(HttpCallback<StatusResponse> callback);

    void setSdkInfo(SdkInfo sdkInfo, String dirPath);
}
