package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertTrue;

import com.android.apksig.ApkVerifier;
import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.Launcher;
import com.qihoo.jiagu.gui.account.OwnerWindow;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.ui.dialog.DetailsDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** An APK dropped on the home list is signed, uploaded in slices, protected, downloaded and signed into the output folder. */
public class PipelineTest {
    @Test
    public void apkGoesThroughProtectionIntoOutput() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        File dir = Files.createTempDirectory("jiagu").toFile();
        System.setProperty("jiagu.server.url", service.url());
        System.setProperty("jiagu.home", dir.getPath());
        new ProcessBuilder("keytool", "-genkeypair", "-keystore", dir + "/k.jks", "-storetype", "JKS", "-storepass", "pass123",
                "-keypass", "pass123", "-alias", "demo", "-dname", "CN=Demo", "-keyalg", "RSA", "-validity", "365").inheritIO().start().waitFor();
        Thread app = new Thread(() -> {
            try {
                Launcher.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        app.start();
        LoginDialog login = shown(LoginDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            login.account.setText("demo");
            login.password.setText("demo123");
            login.login.doClick();
        });
        MainFrame main = shown(MainFrame.class);
        SwingUtilities.invokeAndWait(() -> {
            OwnerWindow keys = new OwnerWindow();
            ((JTextField) keys.getContentPanel().getComponent(1)).setText(dir + "/k.jks");
            ((JPasswordField) keys.getContentPanel().getComponent(3)).setText("pass123");
            ((JTextField) keys.getContentPanel().getComponent(5)).setText("demo");
            ((JPasswordField) keys.getContentPanel().getComponent(7)).setText("pass123");
            assertTrue(keys.save());
        });
        waitFor(() -> AppConfig.getSignType() == 1);

        File notes = new File(dir, "notes.txt");
        Files.writeString(notes.toPath(), "not an apk");
        SwingUtilities.invokeLater(() -> main.homeView.addFiles(List.of(notes)));
        JOptionPane refused = LoginFlowTest.pane();
        assertTrue(refused.getMessage().toString().startsWith("不是有效的 APK 文件"));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(refused).dispose());

        File apk = TestApk.build(new File(dir, "demo.apk"), "com.example.demo", "1.2", "Demo");
        SwingUtilities.invokeLater(() -> main.homeView.addFiles(List.of(apk)));
        File out = new File(AppConfig.getOutputDir(), "demo_1.2_jiagu.apk");
        waitFor(out::exists);
        JOptionPane done = LoginFlowTest.pane();
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(done).dispose());
        assertTrue(new ApkVerifier.Builder(out).setMinCheckedPlatformVersion(24).build().verify().isVerified());
        waitFor(() -> main.homeView.service.getApkInfos().get(0).getStatus().startsWith("完成"));

        SwingUtilities.invokeLater(() -> {
            LoginFlowTest.find(main.homeView, JTable.class).setRowSelectionInterval(0, 0);
            main.homeView.showDetails();
        });
        DetailsDialog details = shown(DetailsDialog.class);
        JTable log = (JTable) ((javax.swing.JScrollPane) details.getContentPane().getComponent(0)).getViewport().getView();
        assertTrue(log.getRowCount() > 3);
        SwingUtilities.invokeAndWait(details::dispose);
        SwingUtilities.invokeAndWait(main::dispose);
        app.join(10000);
        service.stop();
    }
}
