/*
 * Plain holder of two strings, an id and an sdkname, each returned as stored.
 */
package com.qihoo.jiagu.bean.sdk;

public class SdkNameInfo {
    private String id;
    private String sdkname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSdkname() {
        return sdkname;
    }
}
