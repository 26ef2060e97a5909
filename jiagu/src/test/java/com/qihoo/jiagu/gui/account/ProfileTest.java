package com.qihoo.jiagu.gui.account;

import static com.qihoo.jiagu.ui.LoginFlowTest.all;
import static com.qihoo.jiagu.ui.LoginFlowTest.click;
import static com.qihoo.jiagu.ui.LoginFlowTest.message;
import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.ui.LoginFlowTest;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.widget.ActionButton;
import com.qihoo.jiagu.widget.BrowseButton;
import com.qihoo.jiagu.widget.StyledTextField;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.Test;

/** The profile form from the main window's footer: a malformed email is refused; a new phone needs the SMS code; the profile is saved. */
public class ProfileTest {
    @Test
    public void emailCheckedPhoneCodedProfileSaved() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        MainFrame main = LoginFlowTest.signIn(service);
        click(all(main.getContentPane(), BrowseButton.class).stream().filter(b -> "账号资料".equals(b.getText())).findFirst().get());
        RegisterPanel form = shown(RegisterPanel.class);
        assertTrue(form.getContentPane().getWidth() >= form.getContentPane().getPreferredSize().width);
        // account, nickname, real name, phone, SMS code, password, email, verified
        List<StyledTextField> fields = all(form.getContentPane(), StyledTextField.class);
        ActionButton save = all(form.getContentPane(), ActionButton.class).stream().filter(b -> "保存".equals(b.getText())).findFirst().get();
        assertEquals("demo", fields.get(0).getText());
        assertEquals("demo@example.com", fields.get(6).getText());

        SwingUtilities.invokeAndWait(() -> {
            fields.get(5).setText("demo123");
            fields.get(6).setText("new.example.com");
        });
        click(save);
        assertEquals("请输入正确的邮箱地址", message());

        SwingUtilities.invokeAndWait(() -> {
            fields.get(6).setText("new@example.com");
            fields.get(3).setText("13811112222");
        });
        click(save);
        assertEquals("手机号已修改，请获取并填写短信验证码", message());
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stdout = System.out;
        System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
        click(form.sendCodeButton);
        waitFor(() -> form.sendCodeButton.getText().endsWith("秒后重发"));
        // the code as the stand-in prints it for the phone
        String code = waitFor(() -> {
            java.util.regex.Matcher sms = java.util.regex.Pattern.compile("SMS to 13811112222: (\\d{6})").matcher(printed.toString("UTF-8"));
            return sms.find() ? sms.group(1) : null;
        });
        System.setOut(stdout);
        SwingUtilities.invokeAndWait(() -> fields.get(4).setText(code));
        click(save);
        assertEquals("账号资料已保存", message());
        waitFor(() -> !form.isShowing());
        assertEquals("new@example.com", AppConfig.loadUserInfo().getEmail());
        try (InputStream in = new URL(service.url() + "/web/account/info?token=" + AppConfig.getToken()).openStream()) {
            JSONObject info = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
            assertEquals("new@example.com", info.getString("email"));
            assertEquals("13811112222", info.getString("phone"));
        }
        SwingUtilities.invokeAndWait(main::dispose);
        service.stop();
    }
}
