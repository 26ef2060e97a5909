/*
 * Rebuilds the shared Uploader.scanResults list from a scan-list HTTP response. A nonzero code or
 * a transport failure only logs an error and leaves the list unchanged. On success the list is
 * cleared and refilled with one ScanApkInfo per item, mapping the item's result text to a Phase
 * status and value.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.bean.scan.ScanApkInfo;

import java.util.ArrayList;

class ScanResultLoader extends com.qihoo.jiagu.api.callback.HttpCallback<com.qihoo.jiagu.api.result.extra.CodeResult> {

    final Uploader uploader;

    ScanResultLoader(Uploader uploader, com.qihoo.jiagu.api.result.extra.CodeResult codeResult) {
        super(codeResult);
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(com.qihoo.jiagu.api.result.extra.CodeResult codeResult) {
        // The code is checked before clearing, so a failed response keeps the previous results.
        if (codeResult.code != 0) {
            com.qihoo.jiagu.zip.Logger.error(com.qihoo.jiagu.http.client.support.Labels.text("扫描列表读取失败：") + codeResult.message);
            return;
        }
        Uploader.scanResults.clear();
        ArrayList<com.qihoo.jiagu.bean.scan.ScanItem> scanItems = codeResult.data.getItems();
        // The loop runs from last to first, so the list holds items in reverse response order,
        // e.g. A, B, C become C, B, A.
        for (int i = scanItems.size() - 1; i >= 0; i--) {
            com.qihoo.jiagu.bean.scan.ScanItem scanItem = scanItems.get(i);
            ScanApkInfo apkInfo = new ScanApkInfo();
            apkInfo.setId(scanItem.getId());
            // The item id serves as both the id and the scan id.
            apkInfo.setScanId(scanItem.getId());
            apkInfo.setFileName(scanItem.getFileName());
            apkInfo.setFileDate(scanItem.getFileDate());
            apkInfo.setFilePackage(scanItem.getFilePackage());
            apkInfo.setVersion(scanItem.getVersion());
            // Only the three known result values set status and staValue; any other leaves both
            // unset.
            String result = scanItem.getResult();
            if (result.equals(com.qihoo.jiagu.http.client.internal.common.Keys.text("safe"))) {
                apkInfo.setStatus(com.qihoo.jiagu.zip.Phase.SAFE.getStatus());
                apkInfo.setStaValue(com.qihoo.jiagu.zip.Phase.SAFE.getStaValue());
            } else if (result.equals(com.qihoo.jiagu.http.client.support.Labels.text("warning"))) {
                apkInfo.setStatus(com.qihoo.jiagu.zip.Phase.WARNING.getStatus());
                apkInfo.setStaValue(com.qihoo.jiagu.zip.Phase.WARNING.getStaValue());
            } else if (result.equals(com.qihoo.jiagu.http.client.internal.common.Keys.text("danger"))) {
                apkInfo.setStatus(com.qihoo.jiagu.zip.Phase.DANGER.getStatus());
                apkInfo.setStaValue(com.qihoo.jiagu.zip.Phase.DANGER.getStaValue());
            }
            // The drag count is turned into a String by concatenation.
            apkInfo.setDragCount(scanItem.getDragCount() + "");
            apkInfo.setArRiskReports(scanItem.getRiskReports());
            apkInfo.setFileMD5(scanItem.getMd5());
            Uploader.scanResults.add(apkInfo);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        com.qihoo.jiagu.zip.Logger.error(com.qihoo.jiagu.http.client.internal.common.Keys.text("扫描列表读取失败：") + errorMsg);
    }
}
