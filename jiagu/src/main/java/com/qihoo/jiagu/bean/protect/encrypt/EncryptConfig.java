package com.qihoo.jiagu.bean.protect.encrypt;

/** Where a sliced upload keeps its state. */
public class EncryptConfig {
    public final String workDir;

    public EncryptConfig(String workDir) {
        this.workDir = workDir;
    }
}
