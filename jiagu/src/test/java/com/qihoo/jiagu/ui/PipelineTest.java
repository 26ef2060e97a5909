package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.apksig.ApkVerifier;
import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.Launcher;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.gui.account.OwnerWindow;
import com.qihoo.jiagu.sign.SignListener;
import com.qihoo.jiagu.sign.SignerManager;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.ui.dialog.DetailsDialog;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** An APK dropped on the home list is signed, uploaded in slices, protected, downloaded and signed (v1, plus v2 where the input had it) into the output folder. */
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
            fill(keys, dir + "/k.jks", "demo");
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
        ApkVerifier.Result verified = new ApkVerifier.Builder(out).build().verify();
        assertTrue(verified.isVerified() && verified.isVerifiedUsingV1Scheme() && verified.isVerifiedUsingV2Scheme());
        JTable apks = LoginFlowTest.find(main.homeView, JTable.class);
        waitFor(() -> String.valueOf(apks.getValueAt(0, 6)).startsWith("完成"));
        assertEquals("打开", ((JLabel) apks.prepareRenderer(apks.getCellRenderer(0, 7), 0, 7)).getText());
        // a right click on the row opens its menu, also where the system reports the popup trigger on the press (as on Linux)
        SwingUtilities.invokeAndWait(() -> {
            Rectangle cell = apks.getCellRect(0, 1, true);
            apks.dispatchEvent(new MouseEvent(apks, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3));
        });
        MenuElement[] menu = MenuSelectionManager.defaultManager().getSelectedPath();
        assertTrue(menu.length == 1 && ((JPopupMenu) menu[0]).getInvoker() == apks);
        SwingUtilities.invokeAndWait(MenuSelectionManager.defaultManager()::clearSelectedPath);

        SwingUtilities.invokeLater(() -> {
            apks.setRowSelectionInterval(0, 0);
            main.homeView.showDetails();
        });
        DetailsDialog details = shown(DetailsDialog.class);
        JTable log = (JTable) ((javax.swing.JScrollPane) details.getContentPane().getComponent(0)).getViewport().getView();
        StringBuilder steps = new StringBuilder();
        for (int r = 0; r < log.getRowCount(); r++) {
            steps.append(log.getValueAt(r, 1)).append('\n');
        }
        // each step once, in the order the job went through them
        assertTrue(steps.toString(), steps.toString().matches("(?s)完成 \n文件上传完成，开始加固\n.*\n检测结果： 有警告\n完成 加固完成\n加固结果 0 加固完成\n"
                + "下载中 \n已下载 .*\n下载完成 \n签名中 \n签名完成 demo_1.2_jiagu.apk\n完成 .*"));
        SwingUtilities.invokeAndWait(details::dispose);

        // an APK signed (v1 only) with a key not saved yet: the client offers to add it, then re-signs the output with it (v1)
        new ProcessBuilder("keytool", "-genkeypair", "-keystore", dir + "/k2.jks", "-storetype", "JKS", "-storepass", "pass123",
                "-keypass", "pass123", "-alias", "other", "-dname", "CN=Other", "-keyalg", "RSA", "-validity", "365").inheritIO().start().waitFor();
        SignInfo other = new SignInfo();
        other.setKeyPath(dir + "/k2.jks");
        other.setPassword1("pass123");
        other.setAlias("other");
        other.setPassword2("pass123");
        File v1 = new File(dir, "v1.apk");
        boolean[] signed = new boolean[1];
        SignerManager.getInstance().sign("v1", TestApk.build(new File(dir, "raw.apk"), "com.example.v1", "2.0", "V1").getPath(), v1.getPath(),
                other, true, 1, new SignListener() {
                    @Override
                    public void onSuccess(String id, String outPath) {
                        signed[0] = true;
                    }
                });
        waitFor(() -> signed[0]);
        SwingUtilities.invokeLater(() -> main.homeView.addFiles(List.of(v1)));
        JOptionPane ask = LoginFlowTest.pane();
        assertEquals("签名信息", ((JDialog) SwingUtilities.getWindowAncestor(ask)).getTitle());
        assertEquals("添加签名信息", ask.getOptions()[0]);
        SwingUtilities.invokeAndWait(() -> ask.setValue(ask.getOptions()[0]));
        OwnerWindow keys = shown(OwnerWindow.class);
        SwingUtilities.invokeAndWait(() -> fill(keys, dir + "/k2.jks", "other"));
        LoginFlowTest.click((JButton) keys.getContentPanel().getComponent(8));
        File v1Out = new File(AppConfig.getOutputDir(), "v1_2.0_jiagu.apk");
        waitFor(v1Out::exists);
        JOptionPane v1Done = LoginFlowTest.pane();
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(v1Done).dispose());
        verified = new ApkVerifier.Builder(v1Out).build().verify();
        assertTrue(verified.isVerified() && verified.isVerifiedUsingV1Scheme());
        SwingUtilities.invokeAndWait(main::dispose);
        app.join(10000);
        service.stop();
    }

    static void fill(OwnerWindow keys, String path, String alias) {
        ((JTextField) keys.getContentPanel().getComponent(1)).setText(path);
        ((JPasswordField) keys.getContentPanel().getComponent(3)).setText("pass123");
        ((JTextField) keys.getContentPanel().getComponent(5)).setText(alias);
        ((JPasswordField) keys.getContentPanel().getComponent(7)).setText("pass123");
    }
}
