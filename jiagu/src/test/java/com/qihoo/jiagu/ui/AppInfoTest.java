package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.all;
import static com.qihoo.jiagu.ui.LoginFlowTest.choose;
import static com.qihoo.jiagu.ui.LoginFlowTest.click;
import static com.qihoo.jiagu.ui.LoginFlowTest.message;
import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.gui.account.OwnerWindow;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.ui.appinfo.AppInfoDialog;
import com.qihoo.jiagu.widget.BrowseButton;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.json.JSONObject;
import org.junit.Test;

/** A protected APK goes to the market: the upload button opens the app-info form, which refuses a forbidden word and submits. */
public class AppInfoTest {
    /** The field after its caption. */
    static Component next(AppInfoDialog dialog, String caption) {
        JLabel label = all(dialog.getContentPane(), JLabel.class).stream().filter(l -> caption.equals(l.getText())).findFirst().get();
        List<Component> row = List.of(label.getParent().getComponents());
        return row.get(row.indexOf(label) + 1);
    }

    static JTextComponent field(AppInfoDialog dialog, String caption) {
        return (JTextComponent) next(dialog, caption);
    }

    static void press(AppInfoDialog dialog, String text) {
        click(all(dialog.getContentPane(), JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get());
    }

    @Test
    public void submitsProtectedApkToMarket() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        MainFrame main = LoginFlowTest.signIn(service);
        File dir = new File(System.getProperty("jiagu.home"));
        new ProcessBuilder("keytool", "-genkeypair", "-keystore", dir + "/k.jks", "-storetype", "JKS", "-storepass", "pass123",
                "-keypass", "pass123", "-alias", "demo", "-dname", "CN=Demo", "-keyalg", "RSA", "-validity", "365").start().waitFor();
        SwingUtilities.invokeAndWait(() -> {
            OwnerWindow keys = new OwnerWindow();
            ((JTextField) keys.getContentPanel().getComponent(1)).setText(dir + "/k.jks");
            ((JPasswordField) keys.getContentPanel().getComponent(3)).setText("pass123");
            ((JTextField) keys.getContentPanel().getComponent(5)).setText("demo");
            ((JPasswordField) keys.getContentPanel().getComponent(7)).setText("pass123");
            keys.save();
        });
        File apk = TestApk.build(new File(dir, "demo.apk"), "com.example.demo", "1.2", "Demo");
        SwingUtilities.invokeLater(() -> main.homeView.addFiles(List.of(apk)));
        waitFor(() -> main.homeView.service.getApkInfos().size() == 1 && String.valueOf(main.homeView.service.getApkInfos().get(0).getStatus()).startsWith("完成"));
        message();
        File[] images = new File[5];
        for (int i = 0; i < 5; i++) {
            ImageIO.write(new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB), "png", images[i] = new File(dir, "shot" + i + ".png"));
        }

        SwingUtilities.invokeAndWait(() -> LoginFlowTest.find(main.homeView, JTable.class).setRowSelectionInterval(0, 0));
        click(all(main.homeView, BrowseButton.class).get(3)); // add, remove, share, upload
        AppInfoDialog dialog = shown(AppInfoDialog.class);
        waitFor(() -> "demo.apk".equals(((JLabel) next(dialog, "文件")).getText()));
        assertEquals(1, all(dialog.getContentPane(), JLabel.class).stream().filter(l -> "com.example.demo".equals(l.getText())).count());
        SwingUtilities.invokeAndWait(() -> {
            field(dialog, "应用名称").setText("最好的演示");
            field(dialog, "应用简介").setText("演示应用：".repeat(12));
            field(dialog, "一句话简介").setText("一个用来演示加固和上架的应用");
            ((JComboBox<?>) next(dialog, "标签")).setSelectedItem("工具");
        });
        String[] pickers = {"选择图标", "截图1", "截图2", "截图3", "截图4"};
        for (int i = 0; i < 5; i++) {
            press(dialog, pickers[i]);
            choose(images[i]);
        }
        press(dialog, "提交");
        assertEquals("应用名称含有违禁词：最好", message());
        SwingUtilities.invokeAndWait(() -> field(dialog, "应用名称").setText("演示"));
        press(dialog, "提交");
        assertEquals("已提交到应用市场", message());
        waitFor(() -> !dialog.isShowing());

        JSONObject listing = service.submissions().getJSONObject(0);
        assertEquals("演示", listing.getString("appName"));
        assertEquals("com.example.demo", listing.getString("package"));
        assertEquals("1211", listing.getString("category"));
        assertEquals(4, listing.getInt("shots"));
        assertEquals("com.example.demo", DbMgr.getInstance().getDaoSession().getDevCacheDao().loadAll().get(0).getPackageName());
        SwingUtilities.invokeAndWait(main::dispose);
        service.stop();
    }
}
