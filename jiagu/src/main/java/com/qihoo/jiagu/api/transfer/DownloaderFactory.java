/*
 * Ignores the requested type and returns a new Downloader on every call.
 */
package com.qihoo.jiagu.api.transfer;

import com.qihoo.jiagu.api.transfer.engine.Downloader;

public final class DownloaderFactory {
    public static Downloader create(DownloaderType type) {
        return new Downloader();
    }
}
