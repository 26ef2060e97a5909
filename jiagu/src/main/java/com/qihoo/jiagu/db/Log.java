/*
 * Data holder for one Log row: an entry tied to an APK id with a date, message and type. It can be
 * built empty and filled by setters, or filled at once by the five-argument constructor.
 */
package com.qihoo.jiagu.db;

/** A row of table Log. */
public class Log {
    /**
     * Boxed Integer, so unlike a primitive it can stay null, as can type.
     */
    private Integer id;
    private String apkId;
    private String date;
    private String msg;
    private Integer type;

    public Log() {
    }

    /**
     * Copies the five values as given, with no null or range checks.
     */
    public Log(Integer id, String apkId, String date, String msg, Integer type) {
        this.id = id;
        this.apkId = apkId;
        this.date = date;
        this.msg = msg;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApkId() {
        return apkId;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
