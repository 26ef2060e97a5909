package com.qihoo.jiagu.signing;

import static org.junit.Assert.assertTrue;

import com.android.apksig.ApkVerifier;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The tools tab signs an APK with a keystore chosen there (not a saved one). */
public class SigningPanelTest {
    @Test
    public void signsApkWithNewKeystore() throws Exception {
        File dir = Files.createTempDirectory("jiagu").toFile();
        if (System.getProperty("jiagu.home") == null) {
            System.setProperty("jiagu.home", dir.getPath());
        }
        new ProcessBuilder("keytool", "-genkeypair", "-keystore", dir + "/k.p12", "-storepass", "pass123", "-keypass", "pass123",
                "-alias", "tool", "-dname", "CN=Tool", "-keyalg", "RSA", "-validity", "365").start().waitFor();
        File apk = com.qihoo.jiagu.ui.TestApk.build(new File(dir, "demo.apk"), "com.example.demo", "1.2", "Demo");
        SigningPanel[] panel = new SigningPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            SigningPanel p = panel[0] = new SigningPanel();
            p.newKeyRadio.doClick();
            p.apkPathField.setText(apk.getPath());
            p.setOutputDir(dir.getPath());
            p.keyPathField.setText(dir + "/k.p12");
            p.keyPasswordField.setText("pass123");
            assertTrue(p.loadAliases() > 0);
            p.aliasPasswordField.setText("pass123");
            p.signButton.doClick();
        });
        File out = new File(dir, "demo_signed.apk");
        for (int i = 0; i < 200 && !panel[0].signButton.isEnabled(); i++) {
            Thread.sleep(50);
        }
        assertTrue(panel[0].logArea.getText(), out.exists());
        assertTrue(new ApkVerifier.Builder(out).setMinCheckedPlatformVersion(14).build().verify().isVerified());
    }
}
