package com.qihoo.jiagu.task;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.sdk.UploadResponse;
import com.qihoo.jiagu.db.SdkInfo;

public interface SdkListener extends TaskLifecycle {
    void fetchInfo(HttpCallback<UploadResponse> callback);

    void download(SdkInfo sdkInfo, String key);
}
