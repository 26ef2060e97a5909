package com.qihoo.jiagu.zip;

import java.io.IOException;
import java.io.RandomAccessFile;

class CentralDirectoryRecord implements Cloneable {
    public static final long CENTRAL_SIGNATURE = 0x02014B50;
    final ZipFileEntry owner;

    int versionMadeBy, versionNeeded, flags, compressionMethod, lastModTime, lastModDate;

    long crc32, compressedSize, uncompressedSize;

    int fileNameLength, extraLength, commentLength;

    int diskNumberStart, internalAttributes;

    long externalAttributes, localHeaderOffset;

    byte[] fileName, extra, comment;

    public static final short HEADER_SIZE = 46;

    public CentralDirectoryRecord(ZipFileEntry _owner) {
        owner = _owner;

        versionMadeBy = versionNeeded = flags = 0;
        compressionMethod = lastModTime = lastModDate = 0;
        crc32 = compressedSize = uncompressedSize = 0;
        fileNameLength = extraLength = commentLength = 0;
        diskNumberStart = internalAttributes = 0;
        externalAttributes = localHeaderOffset = 0;

        fileName = null;
        extra = null;
        comment = null;
    }

    int readFrom(RandomAccessFile file) {
        byte[] buffer = new byte[HEADER_SIZE];

        if (fileName != null || extra != null || comment != null) {
            return -1;
        }

        try {
            if (file.read(buffer, 0, HEADER_SIZE) != HEADER_SIZE) {
                return -1;
            }

            if (ZipFileEntry.readInt(buffer, 0) != CENTRAL_SIGNATURE) {
                return -1;
            }

            // Version made by
            versionMadeBy = ZipFileEntry.readShort(buffer, 4);
            // Version needed to extract
            versionNeeded = ZipFileEntry.readShort(buffer, 6);
            // General purpose bit flag
            flags = ZipFileEntry.readShort(buffer, 8);
            // Compression method
            compressionMethod = ZipFileEntry.readShort(buffer, 10);
            // File last modification time
            lastModTime = ZipFileEntry.readShort(buffer, 12);
            // File last modification date
            lastModDate = ZipFileEntry.readShort(buffer, 14);
            // 32-bit CRC
            crc32 = ZipFileEntry.readInt(buffer, 16);
            // Compressed size
            compressedSize = ZipFileEntry.readInt(buffer, 20);
            // Uncompressed size
            uncompressedSize = ZipFileEntry.readInt(buffer, 24);
            // file name length
            fileNameLength = ZipFileEntry.readShort(buffer, 28);
            // extra field length
            extraLength = ZipFileEntry.readShort(buffer, 30);
            // file comment length
            commentLength = ZipFileEntry.readShort(buffer, 32);
            // disk number where file starts
            diskNumberStart = ZipFileEntry.readShort(buffer, 34);
            // internal file attributes
            internalAttributes = ZipFileEntry.readShort(buffer, 36);
            // external file attributes
            externalAttributes = ZipFileEntry.readInt(buffer, 38);
            // relative offset of local file header
            localHeaderOffset = ZipFileEntry.readInt(buffer, 42);

            if (fileNameLength != 0) {
                fileName = new byte[fileNameLength + 1];
                if (file.read(fileName, 0, fileNameLength) != fileNameLength) {
                    return -1;
                }
                // null-terminate
                fileName[fileNameLength] = 0;
            }

            if (extraLength != 0) {
                extra = new byte[extraLength + 1];
                if (file.read(extra, 0, extraLength) != extraLength) {
                    return -1;
                }
                // null-terminate
                extra[extraLength] = 0;
            }

            if (commentLength != 0) {
                comment = new byte[commentLength + 1];
                if (file.read(comment, 0, commentLength) != commentLength) {
                    return -1;
                }
                // null-terminate
                comment[commentLength] = 0;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    int writeTo(RandomAccessFile file) {
        byte[] buffer = new byte[HEADER_SIZE];

        ZipFileEntry.writeInt(buffer, 0, CENTRAL_SIGNATURE); // central file header signature
        ZipFileEntry.writeShort(buffer, 4, versionMadeBy);// version made by
        ZipFileEntry.writeShort(buffer, 6, versionNeeded); // version needed to extract
        ZipFileEntry.writeShort(buffer, 8, flags); // general purpose bit flag
        ZipFileEntry.writeShort(buffer, 10, compressionMethod); // compression method
        ZipFileEntry.writeShort(buffer, 12, lastModTime);// last mod file time
        ZipFileEntry.writeShort(buffer, 14, lastModDate);// last mod file date
        ZipFileEntry.writeInt(buffer, 16, crc32);// crc-32
        ZipFileEntry.writeInt(buffer, 20, compressedSize);// compressed size
        ZipFileEntry.writeInt(buffer, 24, uncompressedSize);// uncompressed size
        ZipFileEntry.writeShort(buffer, 28, fileNameLength);// file name length
        ZipFileEntry.writeShort(buffer, 30, extraLength);// extra field length
        ZipFileEntry.writeShort(buffer, 32, commentLength);// file comment length
        ZipFileEntry.writeShort(buffer, 34, diskNumberStart);// disk number start
        ZipFileEntry.writeShort(buffer, 36, internalAttributes);// internal file attributes
        ZipFileEntry.writeInt(buffer, 38, externalAttributes);// external file attributes
        ZipFileEntry.writeInt(buffer, 42, localHeaderOffset);// relative offset of local header

        try {
            file.write(buffer, 0, HEADER_SIZE);

            if (fileNameLength != 0) {
                file.write(fileName, 0, fileNameLength);
            }

            if (extraLength != 0) {
                file.write(extra, 0, extraLength);
            }

            if (commentLength != 0) {
                file.write(comment, 0, commentLength);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
