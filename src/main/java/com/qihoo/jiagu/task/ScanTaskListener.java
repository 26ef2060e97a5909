package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.scan.ScanApkInfo;
import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.net.response.scan.DownloadResponse;

public interface ScanTaskListener extends TaskLifecycle {

    void setScanInfo(ScanApkInfo scanApkInfo);

    void setCallback(HttpCallback<DownloadResponse> callback);

    void showStatus(String status);

    void setPackageName(String packageName);
}
