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
        try {
            com.android.apksig.ApkVerifier.Result r = new com.android.apksig.ApkVerifier.Builder(new File(path)).build().verify();
            return r.isVerifiedUsingV2Scheme() ? 2 : r.isVerifiedUsingV1Scheme() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isSigned(String path) {
        return readSignFlag(path) > 0;
    }

    /** Rewrites the APK without its signature files (the v2 block goes with the rewrite). */
    public static void stripSignature(String path) throws Exception {
        File tmp = new File(path + ".tmp");
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(path);
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(tmp))) {
            for (java.util.zip.ZipEntry e : java.util.Collections.list(in.entries())) {
                if (!e.getName().matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC|MF)")) {
                    out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                    in.getInputStream(e).transferTo(out);
                }
            }
        }
        java.nio.file.Files.move(tmp.toPath(), new File(path).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static java.security.KeyStore keyStore(String path, String password) throws Exception {
        java.security.KeyStore store = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, password.toCharArray());
        }
        return store;
    }

    /** The MD5 of the alias's certificate, as saved keys are matched to APK signatures. */
    public static String generateKeyHash(String path, String password, String alias) {
        try {
            return HashUtil.hash(keyStore(path, password).getCertificate(alias).getEncoded());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verifyKeyAlias(String path, String password, String alias, String aliasPassword) {
        try {
            return keyStore(path, password).getKey(alias, aliasPassword.toCharArray()) != null;
        } catch (Exception e) {
            return false;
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
