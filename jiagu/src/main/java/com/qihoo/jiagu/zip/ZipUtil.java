/*
 * Moves files into and out of zip archives: it extracts one named entry, the first entry with a
 * given suffix, or every entry; it packs a directory's direct children into a zip, optionally
 * under per-file and total size limits, and then gzips that zip; and it reads entry names or text
 * back out. The methods keep no shared state beyond BUFFER_SIZE. compressDirectory calls
 * zipDirectoryWithLimits and then gzipFile, which hands the copying to gzipInto.
 * extractFileBySuffix and extractAllTo build target paths from entry names and check each one with
 * insideDir before writing.
 */
package com.qihoo.jiagu.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import com.qihoo.jiagu.bean.StringKeys;
import com.qihoo.jiagu.common.config.ConfigKeys;
import org.apache.http.util.TextUtils;

public class ZipUtil {

    /**
     * 32768 bytes, used by gzipFile and gzipInto as the size of the stream buffers and of the copy
     * array.
     */
    private static final int BUFFER_SIZE = 0x8000;/*缓存大小*/

    /*
    * from the zip file,find the first file which ends with suffix,
    * and extract it into destDir,
    * return the output path, or null when nothing was found or the extraction failed
    * */
    @SuppressWarnings("unchecked")
    public static String extractFileBySuffix(String zipFilePath, String destDir, String suffix) {

        // Null paths raise an unchecked exception instead of a null return. A null suffix is not
        // checked; it fails at the endsWith call, and the catch turns that into a null result.
        if (zipFilePath == null || destDir == null) {
            throw new RuntimeException(StringKeys.get(""));
        }

        String destFilePath = null;

        ZipFile zipFile = null;
        FileOutputStream outPut = null;
        InputStream input = null;

        try {
            zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            if (entries == null) {
                return null;
            }
            // Makes sure destDir ends as the ConfigKeys value requires, so the later concatenation
            // destDir + rawFileName joins cleanly. The check and the appended text come from
            // different key tables.
            if (!destDir.endsWith(ConfigKeys.get(""))) {
                destDir = destDir + StringKeys.get("");
            }
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // A stream is opened for every entry scanned, not only the one that matches. A
                // null stream stops the whole search with null.
                input = zipFile.getInputStream(entry);
                if (input == null) {
                    zipFile.close();
                    return null;
                }

                String rawFileName = entry.getName();
                if (rawFileName == null) {
                    input.close();
                    zipFile.close();
                    return null;
                }
                // Only the first entry whose full name ends with suffix is extracted, because the
                // break below ends the scan. Example: with entries a.txt and b.so and suffix .so,
                // only b.so is written.
                if (entry.getName().endsWith(suffix)) {

                    // Cuts the name at the first occurrence of the ConfigKeys value and keeps the
                    // text that starts one character after it. Any later occurrences stay in the
                    // name.
                    if (rawFileName.contains(ConfigKeys.get(""))) {
                        int index = rawFileName.indexOf(ConfigKeys.get(""));
                        rawFileName = rawFileName.substring(index + 1, rawFileName.length());
                    }

                    String outfileName = destDir + rawFileName;
                    // Both paths are resolved canonically. A target outside destDir throws, and
                    // that IOException lands in the catch, so the caller gets null rather than the
                    // exception.
                    if (!insideDir(destDir, outfileName)) {
                        throw new IOException(outfileName);
                    }
                    destFilePath = outfileName;
                    outPut = new FileOutputStream(outfileName);
                    byte temp[] = new byte[2048];
                    int len = -1;
                    // Copies in 2048-byte chunks until read returns 0 or -1.
                    while ((len = input.read(temp)) > 0) {
                        outPut.write(temp, 0, len);
                    }
                    outPut.flush();
                    // sync pushes the bytes to the device before close, so the file is complete on
                    // disk when its path is returned.
                    outPut.getFD().sync();
                    // Setting input and outPut to null after closing them makes the finally block
                    // skip them.
                    input.close();
                    input = null;
                    outPut.close();
                    outPut = null;
                    break;
                }

            }
            // Returns null when no entry matched, because destFilePath is set only on a match.
            return destFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            destFilePath = null;
        } finally {
            // Errors while closing are swallowed; the result decided above is returned unchanged.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
                if (input != null) {
                    input.close();
                }

                if (outPut != null) {
                    outPut.close();
                }

            } catch (IOException e) {
            }

        }
        return destFilePath;
    }


    /*
    * 归档文件zipFilePath,并提取其中文件名为entryName的文件至zipFilePath所在目录，
    * 提取名字仍旧为entryName
    * 返回提取文件的路径，取不到输入流时返回null
    * */
    @SuppressWarnings("unchecked")
    public static String extractEntryNextToZip(String zipFilePath, String entryName) {

        // Only zipFilePath is checked. The extracted file keeps entryName exactly as given and
        // goes into the archive's parent directory.
        if (zipFilePath == null) {
            throw new RuntimeException(ConfigKeys.get(""));
        }

        File zip = new File(zipFilePath);
        String destFilePath;

        destFilePath = zip.getParent() + StringKeys.get("") + entryName;

        ZipFile zipFile = null;
        InputStream input = null;
        FileOutputStream output = null;

        try {
            zipFile = new ZipFile(zipFilePath);
            // getEntry returns null for an absent name. Passing that null to getInputStream
            // throws, and the catch turns this into a null return.
            ZipEntry entry = zipFile.getEntry(entryName);
            input = zipFile.getInputStream(entry);

            // The early return leaves all closing to the finally block.
            if (input == null) {
                return null;
            }

            output = new FileOutputStream(destFilePath);
            byte temp[] = new byte[0x1000];

            int len = -1;
            while ((len = input.read(temp)) > 0) {
                output.write(temp, 0, len);
            }

            output.flush();
            output.getFD().sync();

            input.close();
            input = null;
            // output is not set to null, so the finally block closes it a second time; closing a
            // FileOutputStream that is already closed has no effect.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }

        }
        // The path comes back only after a full copy; every failure path returns null instead.
        return destFilePath;
    }


    /*提取归档文件zipFilePath中的所有文件到destPath目录下
    * 结果以布尔值形式返回
    * */
    @SuppressWarnings("unchecked")
    public static boolean extractAllTo(String zipFilePath, String destPath) {

        // Unlike the other extract methods, null arguments give false rather than an exception.
        if (zipFilePath == null || destPath == null) {
            return false;
        }

        ZipFile zipFile = null;

        FileOutputStream output = null;
        InputStream input = null;

        try {
            zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            if (entries == null) {
                return false;
            }

            if (!destPath.endsWith(ConfigKeys.get(""))) {
                destPath = destPath + StringKeys.get("");
            }

            // Entries are handled in archive order. Directory entries create folders, and file
            // entries first create any missing parent folders, so a file listed before its folder
            // still extracts.
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                input = zipFile.getInputStream(entry);
                // A null stream returns false at once and leaves any files already extracted in
                // place.
                if (input == null) {
                    zipFile.close();
                    if (input != null) {
                        input.close();
                    }
                    return false;
                }

                // Resetting output for each entry stops the finally block from closing a stream
                // left over from an earlier entry.
                output = null;
                String fileName = entry.getName();
                if (fileName == null) {
                    input.close();
                    zipFile.close();
                    return false;
                }
                File out = new File(destPath + fileName);
                // The target is checked before anything is created. An entry name that climbs out
                // of destPath, for example ../x, throws, and the method returns false.
                if (!insideDir(destPath, out.getPath())) {
                    throw new IOException(fileName);
                }
                // A directory entry still had its stream opened, so that stream is closed before
                // moving on.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    input.close();
                    continue;
                }
                out.getParentFile().mkdirs();
                output = new FileOutputStream(out);
                byte temp[] = new byte[2048];
                int len = -1;
                while ((len = input.read(temp)) > 0) {
                    output.write(temp, 0, len);
                }
                output.flush();
                output.getFD().sync();
                input.close();
                input = null;
                output.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // true is reached only when every entry was processed without an exception; an empty
        // archive also gives true.
        return true;
    }


    /*
    * 归档文件zipFilePath，并提取其中的entryName文件至destDir目录，
    * 结果为提取的entryName文件解压缩后的路径
    * */
    @SuppressWarnings("unchecked")
    public static String extractEntryToDir(String zipFilePath, String destDir, String entryName) {

        // destDir is joined to the name as given, without the ending check that the other methods
        // apply.
        if (zipFilePath == null || destDir == null) {
            throw new RuntimeException(ConfigKeys.get(""));
        }

        ZipFile zipFile = null;
        InputStream input = null;
        FileOutputStream outPut = null;
        String fileALLPath = null;

        try {
            zipFile = new ZipFile(zipFilePath);
            ZipEntry entry = zipFile.getEntry(entryName);
            // A missing entry returns null before any stream is opened.
            if (entry == null) {
                zipFile.close();
                return null;
            }
            input = zipFile.getInputStream(entry);
            if (input == null) {
                zipFile.close();
                if (input != null) {
                    input.close();
                }
                return null;
            }
            outPut = null;
            String fileName = entry.getName();
            // Drops the name up to and including the first StringKeys value, so only the text
            // after it names the file in destDir.
            if (fileName.contains(StringKeys.get(""))) {
                int index = fileName.indexOf(StringKeys.get(""));
                fileName = fileName.substring(index + 1, fileName.length());
            }
            fileALLPath = destDir + fileName;
            outPut = new FileOutputStream(fileALLPath);
            byte temp[] = new byte[2048];
            int len = -1;
            while ((len = input.read(temp)) > 0) {
                outPut.write(temp, 0, len);
            }
            outPut.flush();
            outPut.getFD().sync();

            input.close();
            input = null;
            outPut.close();
            zipFile.close();
            // Returns the destination path built from destDir and the trimmed entry name.
            return fileALLPath;
        } catch (Exception e) {
            e.printStackTrace();
            fileALLPath = null;
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
                if (input != null) {
                    input.close();
                }
                if (outPut != null) {
                    outPut.close();
                }
            } catch (IOException e) {
            }

        }
        return fileALLPath;
    }


    /*path是否在目录dir之内*/
    private static boolean insideDir(String dir, String path) throws IOException {
        // Canonical forms resolve .. segments and symbolic links. Requiring File.separator after
        // the directory stops a sibling such as /out2/x from counting as inside /out. Example: dir
        // /out and path /out/../etc/x become /out and /etc/x, so the check fails. A path equal to
        // dir itself also fails.
        return new File(path).getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator);
    }


    /*
    * 输入input流，将其中的数据写入到指定的目的文件file中
    * 无返回值
    * */
    public static void writeStreamToFile(InputStream input, File file) {

        // Runs before the output stream exists, so it acts on whatever file already sits at that
        // path.
        FileUtils2.deleteFile(file);
        FileOutputStream output = null;

        try {
            output = new FileOutputStream(file);
            byte buffer[] = new byte[8192];
            int size;
            // A null input is checked only after the output is opened, so the target file is still
            // created empty and is closed in finally.
            if (input == null) {
                return;
            }

            while ((size = input.read(buffer)) > 0) {
                output.write(buffer, 0, size);
            }

            // input is closed only on success; after an IOException it stays open for the caller.
            if (input != null) {
                input.close();
            }
            output.close();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }


    /*
    * 归档输入目录dirToZip至输出文件zipFile
    * 带长度参数检查
    * 当单文件长度超标/文件夹总长超标时，返回超标结果
    * 否则按照全量遍历并记录
    * */
    private static PackResult zipDirectoryWithLimits(File dirToZip, File zipFile, long maxFileLen, long maxTotalLen) throws IOException {

        // Starts as SUCCESS and becomes TOO_LARGE once any file is skipped for size. Later files
        // that fit do not reset it.
        PackResult packResult = PackResult.SUCCESS;

        // A missing path or a plain file gives FAILED before any output file is created.
        if (!dirToZip.exists() || !dirToZip.isDirectory()) {
            return PackResult.FAILED;
        }

        // Only the directory's direct children are listed; subdirectories are not descended into.
        File[] files = dirToZip.listFiles();
        /*这里要检查files == null，否则加固 空目录文件时会抛fileNullPointer*/
        if (files == null || files.length <= 0) {
            return PackResult.FAILED;
        }

        // The output zip is created only after the directory is known to be non-empty.
        FileOutputStream fileOs = new FileOutputStream(zipFile);
        ZipOutputStream zipOs = new ZipOutputStream(fileOs);

        /*
        * 若待压缩总大小或待压缩后单个的最大尺寸大于0，开启长度检查。
        * */
        boolean isRecording = maxTotalLen > 0 || maxFileLen > 0;

        // Created only when limits are on; every use below is guarded by isRecording.
        StringBuilder dataBuilder = null;

        if (isRecording) {
            dataBuilder = new StringBuilder();

        }

        /*总大小*/
        int totalLen = 0;

        for (int i = 0; i < files.length; i++) {

            File file = files[i];

            InputStream zipIs = new FileInputStream(file);


            if (isRecording) {
                /*若需要记录信息,记录长度，判断单文件是否超标及总长是否超标，
                是则跳过此文件继续下一个遍历，否则置总长度为加入当前长度
                 */
                int zipLen = zipIs.available();
                // Each file adds one record made of its index, the file count, its name and its
                // length, joined by key-table values. The record is written even for files that
                // are then skipped.
                dataBuilder.append(StringKeys.get("")).append(i).append(ConfigKeys.get(""))
                        .append(files.length).append(StringKeys.get(""))
                        .append(file.getName()).append(ConfigKeys.get(""))
                        .append(zipLen).append(StringKeys.get(""));
                // A file over maxFileLen is skipped entirely and does not count toward the total.
                // Example: with maxFileLen 100 and files of 50 and 150 bytes, the first is kept
                // and the second skipped.
                if (maxFileLen > 0 && zipLen > maxFileLen) {
                    packResult = PackResult.TOO_LARGE;
                    continue;
                }
                int calculateTotal = zipLen + totalLen;
                // The running total must stay strictly below maxTotalLen, and a limit of zero or
                // less turns this check off. Example: with maxTotalLen 100 and files of 60 and 40
                // bytes, the first is kept (total 60) and the second is skipped, because 100 is
                // not below 100.
                if (maxTotalLen <= 0 || calculateTotal < maxTotalLen) {
                    totalLen = calculateTotal;
                } else {
                    packResult = PackResult.TOO_LARGE;
                    continue;
                }
            }

            /*接下来压缩*/
            zipOs.putNextEntry(new ZipEntry(file.getName()));
            // Entries are stored under the bare file name and copied in 1024-byte reads.
            byte[] bs = new byte[1024];
            int len;
            while ((len = zipIs.read(bs, 0, 1024)) != -1) {
                zipOs.write(bs, 0, len);
            }

            zipOs.closeEntry();

            zipIs.close();

        }

        if (isRecording) {
            // totalLen stays 0 when every file was skipped or every kept file was empty. In that
            // case an extra entry, named by a ConfigKeys value, holds the collected records as its
            // content.
            if (totalLen == 0 && files.length > 0) {
                zipOs.putNextEntry(new ZipEntry(ConfigKeys.get("")));
                zipOs.write(dataBuilder.toString().getBytes());
                zipOs.closeEntry();
            }

            // Whenever limits are on, the records are also stored as the archive comment.
            zipOs.setComment(dataBuilder.toString());

        }

        // Closing zipOs writes the zip central directory; fileOs is closed after it.
        zipOs.close();
        fileOs.close();
        return packResult;
    }

    /*归档目录dirToZip至压缩文件zipFile*/
    public static void zipFolder(File dirToZip, File zipFile) throws IOException {

        // The output file is opened before the source is checked, so it is created even when
        // dirToZip is not a directory.
        FileOutputStream fo = new FileOutputStream(zipFile);

        ZipOutputStream zo = new ZipOutputStream(fo);
        if (dirToZip.isDirectory()) {
            File[] files = dirToZip.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];

                    InputStream inputStream = new FileInputStream(file);

                    // Each entry name is the directory's own name, then File.separator, then the
                    // file name, so all entries sit under one folder named after dirToZip.
                    ZipEntry zipEntry = new ZipEntry(dirToZip.getName()
                            + File.separator + file.getName());

                    zo.putNextEntry(zipEntry);

                    int tmp = -1;

                    // Copies one byte per read call.
                    while ((tmp = inputStream.read()) != -1) {
                        zo.write(tmp);
                    }

                    inputStream.close();

                }
            }
        }


        zo.close();

    }


    /*
    * 先将dirToZip打包为临时zip文件，再gzip压缩至destFileName
    * */
    public static PackResult compressDirectory(File dirToZip, File destFileName, int maxFileLen, int maxTotalLen) throws IOException {

        /*临时压缩文件名为destFileName的路径加后缀*/

        String destFileNameForZip = destFileName.getAbsolutePath() + ConfigKeys.get("");
        File destFileNameForZipFile = new File(destFileNameForZip);
        // Deletes whatever file already sits at the temporary path before packing into it.
        destFileNameForZipFile.delete();

        /*压缩并计算压缩后的信息，长度等*/
        PackResult err = ZipUtil.zipDirectoryWithLimits(dirToZip, destFileNameForZipFile, maxFileLen, maxTotalLen);
        // FAILED stops before gzip, so no destination file is written. TOO_LARGE still goes on, so
        // the caller gets a gzip holding the files that fit, together with the TOO_LARGE result.
        if (err == PackResult.FAILED) {
            return err;
        } else {
            ZipUtil.gzipFile(destFileNameForZipFile, destFileName);
            // The temporary zip is removed once its gzip copy exists.
            destFileNameForZipFile.delete();
        }
        return err;
    }


    /*压缩文件fileIn至文件outFileName*/
    public static void gzipFile(File fileIn, File outFileName) throws IOException {
        // A missing input leaves outFileName untouched and reports no error.
        if (fileIn.exists()) {
            GZIPOutputStream gos = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(outFileName), ZipUtil.BUFFER_SIZE));
            ZipUtil.gzipInto(fileIn, gos);
            // Closing gos writes the gzip trailer and closes the buffered stream and file stream
            // beneath it.
            gos.close();
        }
    }


    private static void gzipInto(File fileIn, GZIPOutputStream gos) throws FileNotFoundException, IOException {
        // Reads in BUFFER_SIZE chunks. The gzip stream is flushed but left open, so closing it is
        // up to the caller, gzipFile.
        byte[] buf = new byte[ZipUtil.BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileIn), ZipUtil.BUFFER_SIZE);
        int numRead = 0;
        while ((numRead = in.read(buf)) != -1) {
            gos.write(buf, 0, numRead);
        }
        in.close();
        gos.flush();
    }


    /*
    * 返回ZipFile中最后一个ZipEntry的文本内容
    * */
    public static String readLastEntryText(ZipFile zipFile) {

        String result = null;
        InputStream zipIs = null;
        ByteArrayOutputStream bos = null;
        try {

            Enumeration entries = zipFile.entries();

            // The loop keeps only the stream of the last entry; each earlier stream is replaced
            // without being read.
            while (entries.hasMoreElements()) {

                ZipEntry entry = (ZipEntry) entries.nextElement();

                zipIs = zipFile.getInputStream(entry);

            }

            // With no entries, zipIs stays null and the read below throws; the catch turns that
            // into a null result.
            bos = new ByteArrayOutputStream();

            byte tmp[] = new byte[1024];

            int count = -1;

            while ((count = zipIs.read(tmp)) > 0) {
                bos.write(tmp, 0, count);
            }

            bos.flush();

            // The bytes are decoded with the platform default charset.
            result = new String(bos.toByteArray());


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipIs != null) {
                    zipIs.close();

                }
                if (bos != null) {
                    bos.close();

                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }

        }
        // The ZipFile passed in is not closed here; closing it is up to the caller.
        return result;
    }


    /*判断压缩包中某个文件是否包含**行值*/
    public static boolean hasMatchingLine(String zipFile) {

        // TextUtils.isEmpty is true for null as well as empty, so both raise an unchecked
        // exception.
        if (TextUtils.isEmpty(zipFile)) {
            throw new RuntimeException(StringKeys.get(""));
        }

        ZipFile zf = null;

        try {
            zf = new ZipFile(zipFile);
            Enumeration enumes = zf.entries();
            if (enumes != null) {
                while (enumes.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) enumes.nextElement();
                    String name = entry.getName();
                    // Only entries whose names end with the ConfigKeys value are read. The first
                    // line in any of them that contains the StringKeys value ends the search with
                    // true.
                    if (name.endsWith(ConfigKeys.get(""))) {

                        Logger.log(name);
                        InputStream is = zf.getInputStream(entry);
                        // Lines are decoded with the platform default charset.
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));

                        String line;

                        while ((line = br.readLine()) != null) {
                            if (line.contains(StringKeys.get(""))) {
                                // The stream and the reader are closed before returning; the
                                // ZipFile is closed in finally.
                                is.close();
                                br.close();
                                return true;

                            }
                        }
                        is.close();
                        br.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        // false covers three cases: no matching line, no matching entry, and any exception during
        // the scan.
        return false;
    }


    public static HashSet<String> listEntryNames(String zipFile) {

        if (TextUtils.isEmpty(zipFile)) {
            throw new RuntimeException(StringKeys.get(""));
        }
        // Duplicates collapse, so two entries in different folders with the same final segment add
        // one element.
        HashSet<String> set = new HashSet<String>();
        ZipFile zf = null;

        try {
            zf = new ZipFile(zipFile);
            Enumeration enumes = zf.entries();
            if (enumes != null) {
                while (enumes.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) enumes.nextElement();
                    String name = entry.getName();

                    // Keeps only the text after the last ConfigKeys value; a name without that
                    // value is added whole.
                    int index = name.lastIndexOf(ConfigKeys.get(""));
                    if (index != -1) {
                        name = name.substring(index + 1, name.length());
                    }

                    set.add(name);
                }
                // An exception returns whatever was collected so far. null comes back only when
                // entries() yields null.
                return set;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return set;
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return null;
    }

    /*列出并返回压缩文件中所有以suffix结尾的Entry的文件名*/
    public static HashSet<String> listEntryNamesEndingWith(String zipFile, String suffix) {

        if (TextUtils.isEmpty(zipFile)) {
            throw new RuntimeException(ConfigKeys.get(""));
        }
        HashSet<String> set = new HashSet<String>();
        ZipFile zf = null;

        try {
            zf = new ZipFile(zipFile);
            Enumeration enumes = zf.entries();
            if (enumes != null) {
                while (enumes.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) enumes.nextElement();
                    String name = entry.getName();

                    // Names are trimmed before the suffix test, so suffix is matched against the
                    // final segment only, not the full entry path.
                    int index = name.lastIndexOf(StringKeys.get(""));
                    if (index != -1) {
                        name = name.substring(index + 1, name.length());
                    }

                    if (name.endsWith(suffix)) {
                        set.add(name);
                    }

                }
                // The return values follow listEntryNames: partial set on exception, null only
                // when entries() yields null.
                return set;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return set;
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return null;
    }


    /**
     * A null data throws at length(). The result has the same length as the input, and each
     * character is XORed with a fixed number that depends on its position counted from the end.
     */
    public static String xorDecode(String data) {

        int len = data.length();

        char[] chars = new char[len];

        // The index is decremented in the body as well as by the loop, so each pass handles two
        // characters: the last with 116, the one before it with 69, and so on. Example: for length
        // 3, index 2 uses 116, index 1 uses 69, and index 0 uses 116, after which i is -1 and the
        // loop breaks.
        for (int i = len - 1; i >= 0; i--) {
            char a1 = data.charAt(i);
            char b;
            chars[i--] = ((char) (a1 ^ 116));
            if (i >= 0) {
                char a2 = data.charAt(i);
                b = (char) (a2 ^ 69);
                chars[i] = b;

            } else {
                break;
            }

        }
        return new String(chars);
    }
}
