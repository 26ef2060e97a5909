/*
 * Adds the setters a scan task takes to the task lifecycle: scan input, report callback, status
 * text and package name.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.bean.scan.ScanApkInfo;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.result.ReportResult;

public interface ScanTaskListener extends TaskLifecycle {

    void setScanInfo(ScanApkInfo scanApkInfo);

    void setCallback(HttpCallback<ReportResult> callback);

    void showStatus(String status);

    void setPackageName(String packageName);
}
