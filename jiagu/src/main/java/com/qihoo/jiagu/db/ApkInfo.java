package com.qihoo.jiagu.db;

/** A row of table ApkInfo; the APK list is bound to its status text and task state. */
public class ApkInfo {
    private final transient java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);
    private String id;
    private String filePath;
    private String filePackage;
    private String fileMD5;
    private long fileSize;
    private String version;
    private String app_name;
    private String signMD5;
    private int signType;
    private int taskstatus;
    private int taskSteps;
    private String status;
    private int subApkCount;
    private String apkInfoKey;
    private String lname;

    public ApkInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePackage() {
        return filePackage;
    }

    public void setFilePackage(String filePackage) {
        this.filePackage = filePackage;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getSignMD5() {
        return signMD5;
    }

    public void setSignMD5(String signMD5) {
        this.signMD5 = signMD5;
    }

    public SIGN_TYPE getSignType() {
        return SIGN_TYPE.values()[signType];
    }

    public String getApplicationName() {
        return app_name;
    }

    public enum SIGN_TYPE {
        UNSIGN, DEBUG_SIGN, RELEASE_SIGN
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        changes.firePropertyChange("taskstatus", this.taskstatus, this.taskstatus = taskstatus);
    }

    public int getTaskSteps() {
        return taskSteps;
    }

    public void setTaskSteps(int taskSteps) {
        this.taskSteps = taskSteps;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        changes.firePropertyChange("status", this.status, this.status = status);
    }

    public int getSubApkCount() {
        return subApkCount;
    }

    public void setSubApkCount(int subApkCount) {
        this.subApkCount = subApkCount;
    }

    public String getApkInfoKey() {
        return apkInfoKey;
    }

    public void setApkInfoKey(String apkInfoKey) {
        this.apkInfoKey = apkInfoKey;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
}
