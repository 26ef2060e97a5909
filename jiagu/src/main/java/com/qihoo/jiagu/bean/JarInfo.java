/*
 * A holder of five strings that the setters fill in and the getters return unchanged. Nothing here
 * computes, decodes or compares the digests or the certificate, and each getter returns null until
 * its setter has run.
 */
package com.qihoo.jiagu.bean;

/** What JarInspector reads from a jar: manifest and signature digests, certificate, entry MD5. */
public class JarInfo {
    private String manifestValue;
    private String manifestDigest;
    private String signatureValue;
    private String certificate;
    /**
     * Held as whatever text the caller set, and not checked against the jar.
     */
    private String entryMd5;

    public String getManifestValue() {
        return manifestValue;
    }

    public void setManifestValue(String manifestValue) {
        this.manifestValue = manifestValue;
    }

    public String getManifestDigest() {
        return manifestDigest;
    }

    public void setManifestDigest(String manifestDigest) {
        this.manifestDigest = manifestDigest;
    }

    public String getSignatureValue() {
        return signatureValue;
    }

    public void setSignatureValue(String signatureValue) {
        this.signatureValue = signatureValue;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getEntryMd5() {
        return entryMd5;
    }

    public void setEntryMd5(String entryMd5) {
        this.entryMd5 = entryMd5;
    }
}
