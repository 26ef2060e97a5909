package com.qihoo.jiagu.zip;

/** States of one channel copy: waiting, packed, being signed, signed. */
public enum MulApkStatus {
    WAITING(0), PACKED(1), SIGNING(2), SIGNED(3);

    private final int value;

    MulApkStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
