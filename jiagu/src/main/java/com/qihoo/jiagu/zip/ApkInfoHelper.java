package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.db.ApkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

import net.dongliu.apk.parser.ApkFile;
import net.dongliu.apk.parser.bean.ApkMeta;
import net.dongliu.apk.parser.bean.ApkSignStatus;
import net.dongliu.apk.parser.bean.CertificateMeta;

/** Reads an APK's package, version, name and signature (apk-parser). */
public final class ApkInfoHelper {
    public static String decode(String s) {
        return s;
    }

    public static long fileSize(String path) {
        return new File(path).length();
    }

    public static long getFileSize(String path) {
        return fileSize(path);
    }

    public static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    /** The signer's certificates (v1, else v2); none for an unsigned APK. */
    private static List<CertificateMeta> certificates(ApkFile apk) throws Exception {
        if (!apk.getApkSingers().isEmpty()) {
            return apk.getApkSingers().get(0).getCertificateMetas();
        }
        return apk.getApkV2Singers().isEmpty() ? List.of() : apk.getApkV2Singers().get(0).getCertificateMetas();
    }

    public static ApkInfo buildApkInfo(String path) {
        try (ApkFile apk = new ApkFile(new File(path))) {
            ApkMeta meta = apk.getApkMeta();
            ApkInfo info = new ApkInfo();
            info.setFileMD5(fileMd5(path));
            info.setId(info.getFileMD5());
            info.setFilePath(path);
            info.setFilePackage(meta.getPackageName());
            info.setVersion(meta.getVersionName());
            info.setApp_name(meta.getLabel());
            info.setFileSize(fileSize(path));
            List<CertificateMeta> certs = certificates(apk);
            if (certs.isEmpty()) {
                info.setSignType(ApkInfo.SIGN_TYPE.UNSIGN.ordinal());
            } else {
                info.setSignMD5(certs.get(0).getCertMd5());
                boolean debug = new String(certs.get(0).getData(), "ISO-8859-1").contains("Android Debug");
                info.setSignType((debug ? ApkInfo.SIGN_TYPE.DEBUG_SIGN : ApkInfo.SIGN_TYPE.RELEASE_SIGN).ordinal());
            }
            return info;
        } catch (Exception e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    /** 1 when the APK has a v1 (JAR) signature only, 2 when it also has a v2 block, 0 when unsigned. */
    public static Integer readSignFlag(String path) {
        try (ApkFile apk = new ApkFile(new File(path))) {
            return !apk.getApkV2Singers().isEmpty() ? 2 : apk.getApkSingers().isEmpty() ? 0 : 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void verifySign(String path) throws Exception {
        try (ApkFile apk = new ApkFile(new File(path))) {
            ApkSignStatus status = apk.verifyApk();
            if (status == ApkSignStatus.incorrect) {
                throw new SecurityException(path);
            }
        }
    }
}
