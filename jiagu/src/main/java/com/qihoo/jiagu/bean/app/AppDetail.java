package com.qihoo.jiagu.bean.app;

import java.lang.reflect.Field;

import org.json.JSONObject;

/** An app's market listing as the app-info form fills it; kept per package as JSON (its "infomation"). */
public class AppDetail {
    private String appName;
    private String categoryPathA;
    private String categoryPathB;
    private String description;
    private String email;
    private String features;
    private String fileMd5;
    private String fileName;
    private String filePackage;
    private String fileSize;
    private String iconPath;
    private String packageName;
    private String path;
    private int platform = 1;
    private String remark;
    private String shot1;
    private String shot2;
    private String shot3;
    private String shot4;
    private String shot5;
    private String summary;
    private String tags;
    private String website;
    private String type;
    private String applicationName;
    private String filePath;
    private String version;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCategoryPathA() {
        return categoryPathA;
    }

    public void setCategoryPathA(String categoryPathA) {
        this.categoryPathA = categoryPathA;
    }

    public String getCategoryPathB() {
        return categoryPathB;
    }

    public void setCategoryPathB(String categoryPathB) {
        this.categoryPathB = categoryPathB;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePackage() {
        return filePackage;
    }

    public void setFilePackage(String filePackage) {
        this.filePackage = filePackage;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = String.valueOf(fileSize);
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPackage() {
        return packageName;
    }

    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShot1() {
        return shot1;
    }

    public void setShot1(String shot1) {
        this.shot1 = shot1;
    }

    public String getShot2() {
        return shot2;
    }

    public void setShot2(String shot2) {
        this.shot2 = shot2;
    }

    public String getShot3() {
        return shot3;
    }

    public void setShot3(String shot3) {
        this.shot3 = shot3;
    }

    public String getShot4() {
        return shot4;
    }

    public void setShot4(String shot4) {
        this.shot4 = shot4;
    }

    public String getShot5() {
        return shot5;
    }

    public void setShot5(String shot5) {
        this.shot5 = shot5;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** The listing as JSON. */
    public String getInfomation() {
        JSONObject json = new JSONObject();
        try {
            for (Field f : AppDetail.class.getDeclaredFields()) {
                json.put(f.getName(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static AppDetail fromInfo(String infomation) {
        JSONObject json = new JSONObject(infomation);
        AppDetail detail = new AppDetail();
        try {
            for (Field f : AppDetail.class.getDeclaredFields()) {
                if (json.has(f.getName())) {
                    f.set(detail, f.getType() == int.class ? json.getInt(f.getName()) : json.getString(f.getName()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return detail;
    }
}
