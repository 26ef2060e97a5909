/*
 * Handles the server's answer to an upload check for one APK task. A nonzero code or a transport
 * error goes to the task's notifier as a failed result. A zero code with a non-empty key stores
 * the key on the task, writes it into the stored ApkInfo row when that row exists, and announces
 * it through onKeyReady.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.UploadCheckResponse;
import com.qihoo.jiagu.zip.HashUtil;

import org.apache.http.util.TextUtils;

class ApkKeyCallback extends HttpCallback<UploadCheckResponse> {

    final ApkTask apkTask;

    @Override
    public void onSuccess(UploadCheckResponse result) {
        if (result.code != 0) {
            apkTask.notifier.onResult(apkTask.apkId, result.code, result.message, false);
            return;
        }
        // The key is stored on the task before the empty check, so packageKey is overwritten on
        // every successful answer, even when the key is empty.
        apkTask.packageKey = result.key;
        if (!TextUtils.isEmpty(apkTask.packageKey)) {
            ApkInfo apkInfo = DbMgr.getInstance().getDaoSession().getApkInfoDao().load(apkTask.apkId);
            if (apkInfo != null) {
                apkInfo.setApkInfoKey(apkTask.packageKey);
                DbMgr.getInstance().getDaoSession().getApkInfoDao().update(apkInfo);
            }
            apkTask.notifier.onKeyReady(apkTask.apkId, apkTask.packageKey);
        } else {
            apkTask.notifier.onResult(apkTask.apkId, result.code, HashUtil.decode(""), false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        apkTask.notifier.onResult(apkTask.apkId, code, msg, false);
    }

    public ApkKeyCallback(ApkTask task, UploadCheckResponse data) {
        super(data);
        this.apkTask = task;
    }
}
