package com.qihoo.jiagu.bean.scan;

/** A row of the scan tab: an APK being uploaded and scanned, or a scan the service lists. */
public class ScanApkInfo {
    private String id;
    private String scanId;
    private String fileName;
    private String filePath;
    private String fileDate;
    private String filePackage;
    private String version;
    private String fileMD5;
    private int status;
    private String staValue;
    private String dragCount;
    private String arRiskReports;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScanId() {
        return scanId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public String getFilePackage() {
        return filePackage;
    }

    public void setFilePackage(String filePackage) {
        this.filePackage = filePackage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStaValue() {
        return staValue;
    }

    public void setStaValue(String staValue) {
        this.staValue = staValue;
    }

    public String getDragCount() {
        return dragCount;
    }

    public void setDragCount(String dragCount) {
        this.dragCount = dragCount;
    }

    public String getArRiskReports() {
        return arRiskReports;
    }

    public void setArRiskReports(String arRiskReports) {
        this.arRiskReports = arRiskReports;
    }
}
