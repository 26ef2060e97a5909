package com.qihoo.jiagu.db;

/** A row of table SdkInfo; the SDK list is bound to its status, status text and job key. */
public class SdkInfo {
    private final transient java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);
    private String id;
    private String fileName;
    private String filePath;
    private String fileMD5;
    private String fileType;
    private String fileDate;
    private int status;
    private String statusInfo;
    private String sdkInfoKey;
    private String qid;

    public SdkInfo() {
    }

    public static String decode(String s) {
        return s;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        changes.firePropertyChange("status", this.status, this.status = status);
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        changes.firePropertyChange("statusInfo", this.statusInfo, this.statusInfo = statusInfo);
    }

    public String getSdkInfoKey() {
        return sdkInfoKey;
    }

    public void setSdkInfoKey(String sdkInfoKey) {
        changes.firePropertyChange("sdkInfoKey", this.sdkInfoKey, this.sdkInfoKey = sdkInfoKey);
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
}
