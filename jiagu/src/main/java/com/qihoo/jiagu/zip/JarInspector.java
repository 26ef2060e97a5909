package com.qihoo.jiagu.zip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Enumeration;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import com.qihoo.jiagu.bean.JarInfo;
import com.qihoo.jiagu.bean.StringTableA;
import com.qihoo.jiagu.bean.StringTableB;

import java.util.Base64;

public class JarInspector {

    public static JarInfo readJarInfo(String jarPath) {
        Manifest manifest;
        JarFile jarFile;
        Enumeration enumEntries;

        JarInfo jarInfo = new JarInfo();
        try {
            JarEntry jarEntry;
            jarFile = new JarFile(jarPath);
            enumEntries = jarFile.entries();
            boolean digestManifest = false;

            while (enumEntries.hasMoreElements()) {
                jarEntry = (JarEntry) enumEntries.nextElement();

                if (!digestManifest) {
                    manifest = jarFile.getManifest();
                    if (manifest != null)
                    for (Map.Entry entry : manifest.getEntries().entrySet()) {
                        for (Map.Entry entry1 : ((Attributes) entry.getValue()).entrySet()) {
                            jarInfo.setManifestValue("" + entry1.getValue());
                            Logger.log(StringTableA.decode("") + jarInfo.getManifestValue());
                        }
                    }
                    jarInfo.setManifestDigest(digestManifest(manifest));
                    Logger.log(StringTableB.decode("") + jarInfo.getManifestDigest());
                    digestManifest = true;
                }

                if (jarEntry == null) {
                    return jarInfo;
                }

                if (jarEntry.isDirectory()) {
                    continue;
                }

                if (jarEntry.getName().startsWith(StringTableA.decode(""))) {
                    if (jarEntry.getName().endsWith(StringTableB.decode(""))) {
                        jarInfo.setSignatureValue(readFirstManifestAttribute(jarFile.getInputStream(jarEntry)));
                        Logger.log(StringTableA.decode("") + jarInfo.getSignatureValue());
                    }
                    if (jarEntry.getName().endsWith(StringTableB.decode(""))) {
                        jarInfo.setCertificate(extractSignerCertificate(jarPath));
                        Logger.log(StringTableA.decode("") + jarInfo.getCertificate());
                    }

                }

                if (jarEntry.getName().endsWith(StringTableB.decode(""))) {
                    jarInfo.setEntryMd5(readStreamToString(jarFile.getInputStream(jarEntry)));
                    Logger.log(StringTableA.decode("") + jarInfo.getEntryMd5());
                }
            }

        } catch (IOException exception) {
        }

        return jarInfo;
    }

    private static String extractSignerCertificate(String jarPath) {
        byte[] buf = new byte[8192];
        try {
            JarFile jarFile = new JarFile(jarPath);

            Enumeration jarFileEnum = jarFile.entries();

            Certificate[] CFAiter = null;
            while (jarFileEnum.hasMoreElements()) {
                JarEntry jarEntry = (JarEntry) jarFileEnum.nextElement();
                if (jarEntry.isDirectory() || jarEntry.getName().startsWith(StringTableA.decode(""))) {
                    continue;
                }
                if (jarEntry.getName().contains(StringTableB.decode(""))) {
                    jarFile.close();
                    return null;
                }
                Certificate[] certs = readCertificates(jarFile, jarEntry, buf);
                if (certs == null) {
                    jarFile.close();
                    return null;
                } else if (certs.length != 1) {
                    jarFile.close();
                    return null;
                }

                if (CFAiter == null) {
                    CFAiter = certs;
                } else if (CFAiter.length == 1) {
                    // check that certificates all match each other
                    if (CFAiter[0] != certs[0]) {
                        jarFile.close();
                        return null;
                    }
                } else {
                    jarFile.close();
                    return null;
                }
            }
            jarFile.close();
            return new String(Base64.getEncoder().encode(CFAiter[0].getEncoded()));
        } catch (CertificateEncodingException ex) {
        } catch (IOException ex) {
        } catch (RuntimeException ex) {
        }
        return null;
    }

    private static String readStreamToString(InputStream stream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            int len = 0;
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while ((len = stream.read(buf)) > 0) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            byteArrayOutputStream.flush();
            return HashUtil.hash(byteArrayOutputStream.toByteArray());
        } catch (IOException ex) {

        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    private static Certificate[] readCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        Certificate[] certs = null;

        if (je != null) {
            try {
                InputStream is = jarFile.getInputStream(je);
                // Junk read to ensure certificates have been read. Ugh!
                while (is.read(readBuffer, 0, readBuffer.length) != -1) {
                }

                is.close();
                certs = je != null ? je.getCertificates() : null;
            } catch (Exception ex) {
            }
        }

        return certs;
    }

    private static String digestManifest(Manifest manifest) {
        String manifestEncryptValue = null;
        PrintStream alloc = null;
        if (manifest != null) {
            try {
                Map<String, Attributes> mapManifestEntry = manifest.getEntries();
                Base64.Encoder b64 = Base64.getMimeEncoder();
                MessageDigest md = MessageDigest.getInstance(StringTableA.decode(""));
                DigestOutputStream dos = new DigestOutputStream(new ByteArrayOutputStream(), md);
                alloc = new PrintStream(dos, true, "");

                for (Map.Entry<String, Attributes> entry : mapManifestEntry.entrySet()) {
                    alloc.print(StringTableB.decode("") + entry.getKey() + StringTableA.decode(""));
                    for (Map.Entry attr : entry.getValue().entrySet()) {
                        alloc.print(attr.getKey() + StringTableB.decode("") + attr.getValue() + StringTableA.decode(""));
                    }
                    alloc.print(StringTableB.decode(""));
                    alloc.flush();

                    manifestEncryptValue = b64.encodeToString(md.digest());
                }
            } catch (NoSuchAlgorithmException ex) {
            } catch (UnsupportedEncodingException ex) {
            } finally {
                if (alloc != null) alloc.close();
            }
        }
        return manifestEncryptValue;
    }

    private static String readFirstManifestAttribute(InputStream stream) {
        try {
            Manifest _manifest = new Manifest(stream);
            Map<String, Attributes> mapManifestEntry = _manifest.getEntries();
            for (Map.Entry<String, Attributes> entry : mapManifestEntry.entrySet()) {
                for (Map.Entry<Object, Object> attr : entry.getValue().entrySet()) {
                    Logger.log(StringTableA.decode("") + attr.getKey() + StringTableB.decode("") + attr.getValue());
                    return "" + attr.getValue();
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
        // Undoes the alternating per-character XOR, walking from the end of the string
        public static String decodeXorString(String xorEncodedValue) {
      int length = xorEncodedValue.length();
      char[] charData = new char[length];
       for (int i = length; i-- > 0; ) {  
        charData[i] = (char) (xorEncodedValue.charAt(i) ^ 0x2C); 
        if (--i < 0) {
          break;
        }
        charData[i] = (char) (xorEncodedValue.charAt(i) ^ 0x52); 
      }

      return new String(charData);
    }

}
