package com.qihoo.jiagu.ui.appinfo;

import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.ui.Dialogs;

import javax.swing.SwingUtilities;

/** Submits the listing with its APK, icon and screenshots to the market; the form closes when the service took it. */
class UploadTask {
    final AppInfoDialog dialog;

    UploadTask(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    void prepare() {
        dialog.progressBar.setIndeterminate(true);
        dialog.progressBar.setVisible(true);
    }

    void upload() {
        ResponseModel result = new ResponseModel();
        try {
            result.parse(RequestBuilder2.submitApp(dialog.appInfo));
        } catch (Exception e) {
            result.message = "提交失败：" + e.getMessage();
        }
        SwingUtilities.invokeLater(() -> finish(result));
    }

    void finish(ResponseModel result) {
        dialog.progressBar.setVisible(false);
        if (result.code == 0) {
            Dialogs.showMessage(dialog, "", "已提交到应用市场");
            dialog.dispose();
        } else {
            Dialogs.showMessage(dialog, "", result.message);
            dialog.submitButton.setEnabled(true);
        }
    }
}
