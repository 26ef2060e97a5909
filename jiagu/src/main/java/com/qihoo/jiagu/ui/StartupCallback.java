package com.qihoo.jiagu.ui;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.bean.AppInfo;

import org.json.JSONObject;

/** The account's profile, read at start into the session (see AppConfig.loadUserInfo). */
class StartupCallback extends HttpCallback<ResponseModel> {
    final MainFrame frame;

    StartupCallback(MainFrame frame, ResponseModel result) {
        super(result);
        this.frame = frame;
    }

    @Override
    public void onResult(ResponseModel result) {
        if (result.code != 0 || !(result.data instanceof JSONObject)) {
            Dialogs.showWarning(frame, "", result.message);
            return;
        }
        JSONObject data = (JSONObject) result.data;
        AppInfo user = new AppInfo();
        user.setAccount(data.optString("account"));
        user.setNickname(data.optString("nickname"));
        user.setRealName(data.optString("realName"));
        user.setEmail(data.optString("email"));
        user.setPhone(data.optString("phone"));
        user.setAccountType(data.optInt("accountType", 1));
        AppConfig.setUserInfo(user);
        frame.setTitleText("360加固助手 - " + user.getNickname());
    }
}
