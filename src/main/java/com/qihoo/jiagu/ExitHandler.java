/*
 * Handles the outcomes reported by the protection flow as a ProtectListener. Every handler ends
 * the process with System.exit(0) except onExit when ApiConstants.isVerified is set. On that path
 * it clears CmdMain's state and session and imports the package at CmdMain.apkPath again through a
 * new ApkTaskManager.
 */
package com.qihoo.jiagu;

import com.qihoo.jiagu.bean.ExitInfo;
import com.qihoo.jiagu.download.ApkTaskManager;
import com.qihoo.jiagu.http.error.RequestException;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.net.response.ResponseParser;
import com.qihoo.jiagu.net.protect.ProtectListener;
import com.qihoo.jiagu.constant.ApiConstants;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ApkFileChecker;
import com.qihoo.jiagu.ui.text.ErrorMessages;

class ExitHandler extends ProtectListener {
    ExitHandler() {
    }

    @Override
    public void onExit(ExitInfo exitInfo) {
        Logger.log(ApkFileChecker.message(""));
        // Runs before the verified check, so it happens on both paths.
        CmdMain.handleExit(exitInfo);
        if (ApiConstants.isVerified) {
            CmdMain.clearState();
            CmdMain.resetSession();
            ApkTaskManager apkTaskManager =
                    new ApkTaskManager();
            apkTaskManager.importApk(CmdMain.apkPath);
            return;
        }
        System.exit(0);
    }

    @Override
    public void onVerify() {
        if (ApiConstants.isVerified) {
            Logger.log(ErrorMessages.message(""));
            System.exit(0);
            return;
        }
        if (!CmdMain.isReady()) {
            Logger.log(ApkFileChecker.message(""));
            // System.exit does not return, so control never reaches the request below when the
            // client is not ready.
            System.exit(0);
        }
        String result = RequestBuilder2.buildRequest();
        ResponseParser apiResponse = new ResponseParser();
        apiResponse.parse(result);
        // Any nonzero code ends the run without storing anything.
        if (apiResponse.code != 0) {
            Logger.log(ErrorMessages.message(""));
            System.exit(0);
            return;
        }
        Logger.log(ApkFileChecker.message(""));
        // The response result becomes the cache dir before saveConfig is called, and the process
        // exits right after.
        AppConfig.setCacheDir(apiResponse.result);
        CmdMain.saveConfig();
        System.exit(0);
    }

    @Override
    public void onError(int code, String message) {

        // The code and message are appended directly after the prefix, with no separator.
        Logger.log(ErrorMessages.message("") + code + message);
        System.exit(0);
    }

    @Override
    public void onTimeout() {
        Logger.log(ApkFileChecker.message(""));
        System.exit(0);
    }

    @Override
    public void onRequestError(RequestException requestException, String reqErrorMsg) {
        Logger.log(ErrorMessages.message("") + requestException + reqErrorMsg);
        System.exit(0);
    }
}
