/*
 * Data holder for one MulApk row, tying an APK id to a channel id with a name, date and int
 * status. MulApkDao names its id, apkId and status columns for queries.
 */
package com.qihoo.jiagu.db;

/** A row of table MulApk. */
public class MulApk {
    private String id;
    private String apkId;
    private String channelID;
    private String name;
    private String date;
    /**
     * Primitive int, so it reads 0 until setStatus runs.
     */
    private int status;

    public MulApk() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApkId() {
        return apkId;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Hands back its argument unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Returns the given string as it is; a null argument gives null.
     */
    public static String getDefaultName(String s) {
        return s;
    }
}
