/*
 * Plain data holder for one ChannelInfo row. Its six fields are each read and written through
 * their own getter and setter with no checks, so any string may be null. ChannelInfoDao maps rows
 * of this class and names its lname column for lookups.
 */
package com.qihoo.jiagu.db;

/** A row of table ChannelInfo. */
public class ChannelInfo {
    private String id;
    private String channelName;
    private String channelKey;
    private String channelValue;
    /**
     * Primitive int, so a freshly built object reads 0 here, never null.
     */
    private int curkey;
    /**
     * Column that ChannelInfoDao.Properties.Lname names, so queries on "lname" match this field.
     */
    private String lname;

    public ChannelInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public int getCurkey() {
        return curkey;
    }

    public void setCurkey(int curkey) {
        this.curkey = curkey;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }
}
