package com.qihoo.jiagu.zip;

import org.apache.http.util.TextUtils;

import com.qihoo.jiagu.bean.config.keys.KeyStrings;

public class RsaKeyStore {
    private static final String EMPTY = "";
    private static final String DEFAULT_KEY = "";
    private String key = null;

    public void setKeyEncoded(String encodedKey) {
        String plainKey = RsaCipher.decryptWithPublicKey(encodedKey, DEFAULT_KEY);
        storeKey(plainKey);
    }

    private void storeKey(String key) {
        synchronized (this) {
            String storedKey = PreferenceStore.getString("system", "updatersa");
            if (!TextUtils.isEmpty(key)) {
                this.key = key;
                PreferenceStore.putString("system", "updatersa", key);
            } else if (TextUtils.isEmpty(storedKey)) {
                this.key = EMPTY;
            } else {
                this.key = storedKey;
            }
            try {
                RsaCipher.loadPublicKey(KeyStrings.decode(""), this.key);
            } catch (Exception e) {
                this.key = EMPTY;
            }
        }
    }

    public void clearKey() {
        storeKey(EMPTY);
    }

    public String getKey() {
        return key;
    }
}
