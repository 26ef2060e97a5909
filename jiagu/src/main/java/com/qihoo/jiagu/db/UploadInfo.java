/*
 * Data holder for one UploadInfo row: an upload's id, date, int status, message, optional type and
 * extra text. It is built empty and set field by field, or all at once through the six-argument
 * constructor.
 */
package com.qihoo.jiagu.db;

/** A row of table UploadInfo. */
public class UploadInfo {
    private String id;
    private String date;
    private int status;
    private String message;
    /**
     * Boxed Integer, so it can be null while status, a primitive, cannot.
     */
    private Integer type;
    private String extra;

    public UploadInfo() {
    }

    /**
     * Stores the six values as given; type may be null.
     */
    public UploadInfo(String id, String date, int status, String message, Integer type, String extra) {
        this.id = id;
        this.date = date;
        this.status = status;
        this.message = message;
        this.type = type;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns the given string unchanged, null included.
     */
    public static String label(String s) {
        return s;
    }
}
