package com.qihoo.jiagu.bean.protect.encrypt;

/** What a sliced upload reports. */
public interface EncryptListener {
    void onProgress(long done, long total);

    void onComplete(String key);

    void onError(int code, String message);
}
