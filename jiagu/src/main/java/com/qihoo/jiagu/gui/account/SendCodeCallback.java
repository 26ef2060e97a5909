package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.SmsCallback;
import com.qihoo.jiagu.ui.Dialogs;

import javax.swing.Timer;

/** The SMS code was sent: the button counts down before it may send again. */
class SendCodeCallback extends HttpCallback<SmsCallback> {
    final RegisterPanel panel;

    SendCodeCallback(RegisterPanel panel, SmsCallback result) {
        super(result);
        this.panel = panel;
    }

    @Override
    public void onResult(SmsCallback result) {
        if (result.code != 0) {
            onFailure(result.code, result.message);
            return;
        }
        Timer timer = new Timer(1000, null);
        timer.addActionListener(e -> {
            if (--panel.countdown > 0) {
                panel.sendCodeButton.setText(panel.countdown + "秒后重发");
            } else {
                timer.stop();
                panel.sendCodeButton.setText("获取验证码");
                panel.sendCodeButton.setEnabled(true);
            }
        });
        panel.sendCodeButton.setText(panel.countdown + "秒后重发");
        timer.start();
    }

    @Override
    public void onFailure(int code, String message) {
        panel.sendCodeButton.setEnabled(true);
        Dialogs.showWarning(panel, "", message);
    }
}
