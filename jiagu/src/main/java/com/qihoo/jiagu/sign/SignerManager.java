package com.qihoo.jiagu.sign;

import com.android.apksig.ApkSigner;
import com.qihoo.jiagu.db.SignInfo;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Signs APKs with a saved keystore (apksig), one job per id, in the background. */
public class SignerManager {
    private static final SignerManager INSTANCE = new SignerManager();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> jobs = new ConcurrentHashMap<>();

    public static SignerManager getInstance() {
        return INSTANCE;
    }

    /** Signs src into a copy under workDir, then puts it at out (out may be src). */
    public void sign(String id, String src, String out, SignInfo info, boolean v1, String workDir, SignListener listener) {
        jobs.put(id, pool.submit(() -> {
            try {
                File tmp = new File(workDir, id + ".apk");
                tmp.getParentFile().mkdirs();
                signNow(src, tmp.getPath(), info, v1, 2);
                Files.move(tmp.toPath(), new File(out).toPath(), StandardCopyOption.REPLACE_EXISTING);
                listener.onSuccess(id, out);
            } catch (Exception e) {
                listener.onError(id, src, String.valueOf(e.getMessage()));
            }
        }));
    }

    /**
     * Signs src into out with the v1 scheme and, when scheme is 2 or more, the v2 scheme. useCache is no scheme switch:
     * the signing tool passes true and the protection pipeline false, and both outputs must install everywhere.
     */
    public void sign(String id, String src, String out, SignInfo info, Boolean useCache, Integer scheme, SignListener listener) {
        jobs.put(id, pool.submit(() -> {
            try {
                signNow(src, out, info, true, scheme == null ? 2 : scheme);
                listener.onSuccess(id, out);
            } catch (Exception e) {
                listener.onError(id, src, String.valueOf(e.getMessage()));
            }
        }));
    }

    static void signNow(String src, String out, SignInfo info, boolean v1, int scheme) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(info.getKeyPath())) {
            store.load(in, info.getPassword1().toCharArray());
        }
        PrivateKey key = (PrivateKey) store.getKey(info.getAlias(), info.getPassword2().toCharArray());
        List<X509Certificate> certs = new ArrayList<>();
        for (Certificate c : store.getCertificateChain(info.getAlias())) {
            certs.add((X509Certificate) c);
        }
        new File(out).getAbsoluteFile().getParentFile().mkdirs();
        new ApkSigner.Builder(List.of(new ApkSigner.SignerConfig.Builder("CERT", key, certs).build()))
                .setInputApk(new File(src)).setOutputApk(new File(out)).setMinSdkVersion(14)
                .setV1SigningEnabled(v1).setV2SigningEnabled(scheme >= 2).setV3SigningEnabled(false)
                .build().sign();
    }

    public void cancel(String id) {
        Future<?> job = jobs.get(id);
        if (job != null) {
            job.cancel(true);
        }
    }

    public void remove(String id) {
        cancel(id);
        jobs.remove(id);
    }
}
