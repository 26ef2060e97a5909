package com.qihoo.jiagu.bean.scan;

import com.qihoo.jiagu.api.model.ResponseModel;

/** One scanned APK of the scan list, as the service reports it. */
public class ScanItem extends ResponseModel {
    public String id;
    public String fileName;
    public String fileDate;
    public String filePackage;
    public String version;
    public String result;
    public int dragCount;
    public String riskReports;
    public String md5;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileDate() {
        return fileDate;
    }

    public String getFilePackage() {
        return filePackage;
    }

    public String getVersion() {
        return version;
    }

    public String getResult() {
        return result;
    }

    public int getDragCount() {
        return dragCount;
    }

    public String getRiskReports() {
        return riskReports;
    }

    public String getMd5() {
        return md5;
    }
}
