package com.qihoo.jiagu.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class ZipFileEntry {

    public static final int HEADER_LENGTH = 20;

    public static final int LOCAL_DATA_SIZE = 8;


    public static final int DEFLATE_BUFFER = 8;

    public static final int DATA_BLOCK = 16;

    public static final int MAX_ENTRIES = 791;

    public static final int NONE = 0;

    LocalFileHeader localHeader;

    CentralDirectoryRecord centralRecord;

    public ZipFileEntry() {
        centralRecord = new CentralDirectoryRecord(this);
        localHeader = new LocalFileHeader(this);
    }

    int readRecords(RandomAccessFile file) throws IOException {

        int cdStatus = centralRecord.readFrom(file);
        if (cdStatus < 0) {
            return cdStatus;
        }
        long filePosition = file.getFilePointer();
        file.seek(centralRecord.localHeaderOffset);

        int lfhStatus = localHeader.readFrom(file);
        if (lfhStatus < 0) {
            return lfhStatus;
        }

        file.seek(filePosition);

        Boolean hasDataDescriptor = (localHeader.flags & 8) != 0;
        return 0;
    }

    int copyFrom(ZipEntryBase base, ZipFileEntry entry) {

        centralRecord = entry.centralRecord;
        syncFromCentral();

        if (localHeader.extra != null) {
            return -1;
        }

        localHeader.extraLength = entry.localHeader.extraLength;
        if (localHeader.extraLength > 0) {
            localHeader.extra = new byte[localHeader.extraLength + 1];
            if (localHeader.extra == null) {
                return -1;
            }
            System.arraycopy(entry.localHeader.extra, 0, localHeader.extra,
                    0, localHeader.extraLength);
        }
        return 0;
    }

    void syncFromCentral() {

        localHeader.versionNeeded = centralRecord.versionNeeded;
        localHeader.flags = centralRecord.flags;
        localHeader.compressionMethod = centralRecord.compressionMethod;
        localHeader.lastModTime = centralRecord.lastModTime;
        localHeader.lastModDate = centralRecord.lastModDate;
        localHeader.crc32 = centralRecord.crc32;
        localHeader.compressedSize = centralRecord.compressedSize;
        localHeader.uncompressedSize = centralRecord.uncompressedSize;
        localHeader.fileNameLength = centralRecord.fileNameLength;

        if (localHeader.fileNameLength > 0) {
            localHeader.fileName = new byte[localHeader.fileNameLength + 1];
            System.arraycopy(centralRecord.fileName, 0, localHeader.fileName, 0, localHeader.fileNameLength + 1);
        } else {
            localHeader.fileName = null;
        }
    }

    int extendData(int length) {

        if (length <= 0)
            return -1;

        if (localHeader.extraLength > 0) {
            int oldLength = localHeader.extraLength;
            byte[] newData = new byte[oldLength + length];
            Arrays.fill(newData, oldLength, oldLength + length, (byte) 0);
            System.arraycopy(localHeader.extra, 0, newData, 0, oldLength);
            localHeader.extra = newData;
            localHeader.extraLength += length;
        } else {
            localHeader.extra = new byte[length];
            Arrays.fill(localHeader.extra, 0, length, (byte) 0);
            localHeader.extraLength = length;
        }
        return 0;
    }

    long computeDataEnd() {
        // 30 is the fixed size of a local file header
        return centralRecord.localHeaderOffset + 30L
                + localHeader.fileNameLength + localHeader.extraLength;
    }

    public static void writeShort(byte[] buf, int off, int value) {
        buf[off]     = (byte)(value & 0xff);
        buf[off + 1] = (byte)((value >> 8) & 0xff);
    }

    int getCompressionMethod() {
        return centralRecord.compressionMethod;
    }

    long getCompressedSize() {
        return centralRecord.compressedSize;
    }

    public static long readInt(byte[] buffer, int offset) {
        long byte0 = buffer[offset] & 0xff;
        long byte1 = buffer[offset + 1] & 0xff;
        long byte2 = buffer[offset + 2] & 0xff;
        long byte3 = buffer[offset + 3] & 0xff;

        long result = byte0 | byte1 << 8 | byte2 << 16 | byte3 << 24;
        return result;
    }

    byte[] getFileNameBytes() {
        if (centralRecord.fileName != null) {
            return centralRecord.fileName;
        }
        return null;
    }

    public static void writeInt(byte[] buf, int off, long value) {
        buf[off]     = (byte)((value) & 0xff);
        buf[off + 1] = (byte)((value >> 8)  & 0xff);
        buf[off + 2] = (byte)((value >> 16) & 0xff);
        buf[off + 3] = (byte)((value >> 24) & 0xff);
    }

    public static int readShort(byte[] buffer, int offset) {
        int byte0 = buffer[offset] & 0xff;
        int byte1 = buffer[offset + 1] & 0xff;

        int result = byte0 | byte1 << 8;
        return result;
    }

    void setLocalHeaderOffset(long offset) {
        centralRecord.localHeaderOffset = offset;
    }

    Boolean isCompressed() {
        return centralRecord.compressionMethod != NONE;
    }

    long getCrc32() {
        return centralRecord.crc32;
    }

    long getUncompressedSize() {
        return centralRecord.uncompressedSize;
    }

    // Undoes the alternating per-character XOR, walking from the end of the string
    public static String decodeString(String encoded) {
      int length = encoded.length();
      char[] decoded = new char[length];
       for (int i = length; i-- > 0; ) { 
        decoded[i] = (char) (encoded.charAt(i) ^ 0x6B); 
        if (--i < 0) {
          break;
        }
        decoded[i] = (char) (encoded.charAt(i) ^ 0x4F); 
      }

      return new String(decoded);
    }

    public static String getDefaultName(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
