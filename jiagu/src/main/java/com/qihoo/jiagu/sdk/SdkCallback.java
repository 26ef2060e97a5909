package com.qihoo.jiagu.sdk;

/** What writing channel copies reports (also met as process.BaseCallback and ChannelListener). */
public abstract class SdkCallback {
    public void onStart(String id, String name) {
    }

    public void onFinish(String id, String path) {
    }

    public void onError(String id, String path, String message) {
    }
}
