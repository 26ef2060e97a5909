package com.qihoo.jiagu.db;

/** A row of table H5Info: an H5 package handed in for protection. */
public class H5Info {
    private String id;
    private String fileName;
    private String filePath;
    private String fileMD5;
    private String fileType;
    private String fileDate;
    private int status;
    private String statusInfo;
    private String h5InfoKey;
    private String qid;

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
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getH5InfoKey() {
        return h5InfoKey;
    }

    public void setH5InfoKey(String h5InfoKey) {
        this.h5InfoKey = h5InfoKey;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
