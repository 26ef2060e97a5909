/*
 * Holds one ZIP local file header and moves it between a RandomAccessFile and its fields. readFrom
 * parses the fixed 30-byte block, then the variable-length name and extra field, starting at the
 * current file position. writeTo emits the same layout from the fields. Both methods report the
 * outcome as 0 or -1 instead of throwing, and the header keeps a reference to the entry it belongs
 * to.
 */
package com.qihoo.jiagu.zip;

import java.io.IOException;
import java.io.RandomAccessFile;

class LocalFileHeader {
    /**
     * 0x04034b50, the ZIP local file header signature, is compared against the first four bytes of
     * the block.
     */
    public static final long SIGNATURE = 67324752;
    /**
     * Covers the fixed part only; the name and extra field follow it and are sized by the last two
     * shorts of the block.
     */
    public static final short HEADER_SIZE = 30;
    final ZipFileEntry entry;
    int versionNeeded;
    int flags;
    int compressionMethod;
    int lastModTime;
    int lastModDate;
    long crc32;
    long compressedSize;
    long uncompressedSize;
    int fileNameLength;
    int extraLength;
    byte[] fileName;
    byte[] extra;

    public LocalFileHeader(ZipFileEntry zipFileEntry) {
        this.entry = zipFileEntry;
        this.versionNeeded = 0;
        this.flags = 0;
        this.compressionMethod = 0;
        this.lastModTime = 0;
        this.lastModDate = 0;
        this.crc32 = 0;
        this.compressedSize = 0;
        this.uncompressedSize = 0;
        this.fileNameLength = 0;
        this.extraLength = 0;
        this.fileName = null;
        this.extra = null;
    }

    /**
     * Reads from the file's current pointer, so the caller must seek to the header first. After a
     * full read the pointer sits just past the extra field, where the entry's data begins.
     */
    int readFrom(RandomAccessFile randomAccessFile) {
        byte[] buf = new byte[HEADER_SIZE];
        // A header that already holds a name or extra field is refused, so each instance is filled
        // only once.
        if (this.fileName != null || this.extra != null) {
            return -1;
        }
        try {
            if (randomAccessFile.read(buf, 0, HEADER_SIZE) != HEADER_SIZE) {
                return -1;
            }
            if (ZipFileEntry.readInt(buf, 0) != SIGNATURE) {
                return -1;
            }
            this.versionNeeded = ZipFileEntry.readShort(buf, 4);
            this.flags = ZipFileEntry.readShort(buf, 6);
            this.compressionMethod = ZipFileEntry.readShort(buf, 8);
            this.lastModTime = ZipFileEntry.readShort(buf, 10);
            this.lastModDate = ZipFileEntry.readShort(buf, 12);
            this.crc32 = ZipFileEntry.readInt(buf, 14);
            this.compressedSize = ZipFileEntry.readInt(buf, 18);
            this.uncompressedSize = ZipFileEntry.readInt(buf, 22);
            this.fileNameLength = ZipFileEntry.readShort(buf, 26);
            this.extraLength = ZipFileEntry.readShort(buf, 28);
            if (this.fileNameLength != 0) {
                // One spare byte holds a zero terminator after the name: a 9-byte name gets a
                // 10-slot array, and index 9 is set to 0. writeTo copies only fileNameLength
                // bytes, so the terminator is never written back.
                this.fileName = new byte[(this.fileNameLength + 1)];
                if (randomAccessFile.read(this.fileName, 0, this.fileNameLength) != this.fileNameLength) {
                    return -1;
                }
                this.fileName[this.fileNameLength] = (byte) 0;
            }
            if (this.extraLength != 0) {
                this.extra = new byte[(this.extraLength + 1)];
                if (randomAccessFile.read(this.extra, 0, this.extraLength) != this.extraLength) {
                    return -1;
                }
                this.extra[this.extraLength] = (byte) 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The lengths written come from fileNameLength and extraLength, not from the arrays. A nonzero
     * length therefore needs a matching non-null array at least that long.
     */
    int writeTo(RandomAccessFile randomAccessFile) {
        byte[] buf = new byte[HEADER_SIZE];
        ZipFileEntry.writeInt(buf, 0, SIGNATURE);
        ZipFileEntry.writeShort(buf, 4, this.versionNeeded);
        ZipFileEntry.writeShort(buf, 6, this.flags);
        ZipFileEntry.writeShort(buf, 8, this.compressionMethod);
        ZipFileEntry.writeShort(buf, 10, this.lastModTime);
        ZipFileEntry.writeShort(buf, 12, this.lastModDate);
        ZipFileEntry.writeInt(buf, 14, this.crc32);
        ZipFileEntry.writeInt(buf, 18, this.compressedSize);
        ZipFileEntry.writeInt(buf, 22, this.uncompressedSize);
        ZipFileEntry.writeShort(buf, 26, this.fileNameLength);
        ZipFileEntry.writeShort(buf, 28, this.extraLength);
        try {
            randomAccessFile.write(buf, 0, HEADER_SIZE);
            if (this.fileNameLength != 0) {
                randomAccessFile.write(this.fileName, 0, this.fileNameLength);
            }
            if (this.extraLength != 0) {
                randomAccessFile.write(this.extra, 0, this.extraLength);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
