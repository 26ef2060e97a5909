/*
 * Checks the profile answer and, if it is accepted, copies each field into a new AppInfo and
 * stores it in AppConfig. The signing mode, channel flag and package limit are stored with it, the
 * package list is refilled, and the nickname is put in the frame title. Any other answer only
 * shows a warning with the service's message.
 */
package com.qihoo.jiagu.ui;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.bean.AppInfo;

import org.json.JSONObject;

/** The account's profile and entitlements (signing mode, channel copies, allowed packages), read at start into the session. */
class StartupCallback extends HttpCallback<ResponseModel> {
    final MainFrame frame;

    StartupCallback(MainFrame frame, ResponseModel result) {
        super(result);
        this.frame = frame;
    }

    @Override
    public void onResult(ResponseModel result) {
        // A code 0 answer whose data is not a JSON object is handled the same way as a refusal,
        // and nothing is stored.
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
        // Missing numbers read as 0, except accountType, which defaults to 1. Missing texts read
        // as empty strings.
        user.setAccountType(data.optInt("accountType", 1));
        AppConfig.setUserInfo(user);
        AppConfig.setSignType(data.optInt("signMode"));
        AppConfig.setChannelFlags(data.optInt("channelFlag"));
        AppConfig.setFlags(data.optInt("packageLimit"));
        // Clearing first replaces the package list instead of adding to entries left from an
        // earlier load.
        AppConfig.getMulApkRepo().clear();
        // A missing packages array is treated as empty, which leaves the list empty. Each entry is
        // stored in its string form.
        data.optJSONArray("packages", new org.json.JSONArray()).forEach(p -> AppConfig.getMulApkRepo().add(p.toString()));
        frame.setTitleText("360加固助手 - " + user.getNickname());
    }
}
