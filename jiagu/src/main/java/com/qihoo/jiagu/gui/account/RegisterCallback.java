package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.result.AppInfoResult;
import com.qihoo.jiagu.ui.Dialogs;

/** The profile was saved: the session takes it and the form closes; else the service's reason is shown. */
class RegisterCallback extends HttpCallback<AppInfoResult> {
    final RegisterPanel panel;

    RegisterCallback(RegisterPanel panel, AppInfoResult result) {
        super(result);
        this.panel = panel;
    }

    @Override
    public void onResult(AppInfoResult result) {
        if (result.code != 0) {
            onFailure(result.code, result.message);
            return;
        }
        AppConfig.setUserInfo(panel.userInfo);
        if (panel.result != null) {
            panel.result.set(1);
        }
        Dialogs.showInfo(panel, "", "账号资料已保存");
        panel.dispose();
    }

    @Override
    public void onFailure(int code, String message) {
        Dialogs.showWarning(panel, "", message);
    }
}
