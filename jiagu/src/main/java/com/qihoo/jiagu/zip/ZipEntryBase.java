package com.qihoo.jiagu.zip;

/** The archive an entry is copied from (ZipFileEntry.copyFrom takes it as its source). */
public class ZipEntryBase {
}
