/*
 * A modal sign-in window. The button, which is also the Enter default, sends the account and
 * password through RequestBuilder2.postKeyValue. On code 0 it stores the returned user id, token,
 * account and nickname through AppConfig.setSession and closes. showLogin builds the window on the
 * event thread, waits until it closes and reports the signedIn flag.
 */
package com.qihoo.jiagu.ui;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.api.request.RequestBuilder2;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.json.JSONObject;

/** Signs in through the service (account, password) and fills AppConfig's session. */
public class LoginDialog extends BaseFrame {
    final JTextField account = new JTextField();
    final JPasswordField password = new JPasswordField();
    final JLabel message = new JLabel(" ");
    final JButton login = new JButton("登录");
    /**
     * Set only after a code 0 answer, so closing the window in any other way leaves it false.
     */
    boolean signedIn;

    public LoginDialog() {
        setModal(true);
        setCaption("360加固助手 - 登录");
        // A grid of four rows and two columns with 8-pixel gaps: the two label-and-field pairs,
        // then the message label beside the button.
        createRootPanel().setLayout(new GridLayout(4, 2, 8, 8));
        getContentPanel().add(new JLabel("账号"));
        getContentPanel().add(account);
        getContentPanel().add(new JLabel("密码"));
        getContentPanel().add(password);
        getContentPanel().add(message);
        getContentPanel().add(login);
        login.addActionListener(e -> signIn());
        // Enter in either field presses the sign-in button.
        getRootPane().setDefaultButton(login);
        setSize(360, 180);
        setLocationRelativeTo(null);
    }

    void signIn() {
        // The button stays disabled while the request runs, so a second click cannot send another
        // request before onFinish enables it again.
        login.setEnabled(false);
        RequestBuilder2.postKeyValue(account.getText(), new String(password.getPassword()), new HttpCallback<ResponseModel>(new ResponseModel()) {
            @Override
            public void onResult(ResponseModel result) {
                if (result.code == 0) {
                    // The data must be a JSON object. getString throws if userId, token or account
                    // is missing, while optString gives an empty nickname when that key is absent.
                    JSONObject data = (JSONObject) result.data;
                    AppConfig.setSession(data.getString("userId"), data.getString("token"), data.getString("account"), data.optString("nickname"));
                    signedIn = true;
                    // dispose closes the modal window, which lets setVisible in showLogin return.
                    dispose();
                } else {
                    // A refused sign-in shows the service's message in the label and leaves the
                    // window open for another try.
                    message.setText(result.message);
                }
            }

            @Override
            public void onError(int code, String text) {
                message.setText(text);
            }

            @Override
            public void onFinish() {
                login.setEnabled(true);
            }
        });
    }

    /** Shows the dialog until the user signs in (true) or closes it (false). */
    public static boolean showLogin() throws Exception {
        // A one-element array lets the lambda pass the dialog out, because a lambda cannot assign
        // to a local variable.
        LoginDialog[] dialog = new LoginDialog[1];
        // Because the dialog is modal, invokeAndWait returns only after it closes. invokeAndWait
        // throws when called from the event thread itself, so showLogin must be called from
        // another thread.
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new LoginDialog();
            dialog[0].setVisible(true);
        });
        return dialog[0].signedIn;
    }
}
