/*
 * Slice size in bytes, 4 << 20 = 4,194,304 (4 MiB) by default.
 */
package com.qihoo.jiagu.bean.protect.encrypt;

public class EncryptOptions {
    public int sliceSize = 4 << 20;
}
