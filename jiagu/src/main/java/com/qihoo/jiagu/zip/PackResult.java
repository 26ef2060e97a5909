package com.qihoo.jiagu.zip;

/** What packing a folder into a zip came to. */
public enum PackResult {
    SUCCESS, FAILED, TOO_LARGE
}
