/*
 * Modal form that takes a keystore path, store password, alias and key password, loads the
 * keystore and hashes the alias certificate. If a signature MD5 was set and differs, it refuses.
 * Otherwise it saves a SignInfo row with insertOrReplace and adds it to AppConfig's in-memory
 * list. The Save button closes the window only when save returns true, so a failed attempt leaves
 * the fields in place for another try.
 */
package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.ui.BaseFrame;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.HashUtil;

import java.awt.GridLayout;
import java.io.FileInputStream;
import java.security.KeyStore;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/** Adds the keystore whose certificate matches an APK's signature MD5 to the saved keys. */
public class OwnerWindow extends BaseFrame {
    private String signMD5;
    final JTextField path = new JTextField();
    final JPasswordField storePassword = new JPasswordField();
    final JTextField alias = new JTextField();
    final JPasswordField keyPassword = new JPasswordField();

    public OwnerWindow() {
        setModal(true);
        setCaption("添加签名信息");
        // Five rows by two columns: four label–field pairs, then a last row for the Save button.
        createRootPanel().setLayout(new GridLayout(5, 2, 6, 6));
        for (Object[] row : new Object[][]{{"签名文件", path}, {"密码", storePassword}, {"别名", alias}, {"别名密码", keyPassword}}) {
            getContentPanel().add(new JLabel((String) row[0]));
            getContentPanel().add((java.awt.Component) row[1]);
        }
        JButton ok = new JButton("保存");
        ok.addActionListener(e -> {
            if (save()) {
                dispose();
            }
        });
        getContentPanel().add(ok);
        setSize(420, 220);
        setLocationRelativeTo(null);
    }

    /**
     * Set before the window is shown to require a match; left null, any keystore is accepted.
     */
    public void setSignMD5(String signMD5) {
        this.signMD5 = signMD5;
    }

    @Override
    public boolean save() {
        try (FileInputStream in = new FileInputStream(path.getText())) {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(in, storePassword.getPassword());
            // getCertificate returns null for an unknown alias, so getEncoded then throws and the
            // catch below shows it as an error dialog.
            String md5 = HashUtil.hash(store.getCertificate(alias.getText()).getEncoded());
            // Compared case-insensitively, so hashes that differ only in letter case count as
            // equal.
            if (signMD5 != null && !signMD5.equalsIgnoreCase(md5)) {
                Dialogs.showError(this, "", "签名文件与 APK 的签名不一致");
                return false;
            }
            SignInfo info = new SignInfo();
            // The id joins hash and user name, so the same key saved twice by one user gets the
            // same id both times.
            info.setId(md5 + AppConfig.getUserName());
            info.setKeystoreMD5(md5);
            info.setUserName(AppConfig.getUserName());
            info.setKeyPath(path.getText());
            info.setPassword1(new String(storePassword.getPassword()));
            info.setAlias(alias.getText());
            info.setPassword2(new String(keyPassword.getPassword()));
            // Marks this key 1 when AppConfig holds no keys yet and 0 otherwise; it is read before
            // addSignInfo below, so the new key does not count itself.
            info.setCurkey(AppConfig.getSignInfos().isEmpty() ? 1 : 0);
            DbMgr.getInstance().getDaoSession().getSignInfoDao().insertOrReplace(info);
            AppConfig.addSignInfo(info);
            return true;
        } catch (Exception e) {
            // Any failure shows its message, whether a wrong path, a bad password or an unknown
            // alias; String.valueOf turns a null message into the text "null".
            Dialogs.showError(this, "", String.valueOf(e.getMessage()));
            return false;
        }
    }
}
