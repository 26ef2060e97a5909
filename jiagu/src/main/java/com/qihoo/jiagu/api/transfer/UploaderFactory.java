/*
 * Ignores the type argument; every call returns a fresh Uploader.
 */
package com.qihoo.jiagu.api.transfer;

import com.qihoo.jiagu.api.transfer.engine.Uploader;

public final class UploaderFactory {
    public static Uploader create(UploaderType type) {
        return new Uploader();
    }
}
