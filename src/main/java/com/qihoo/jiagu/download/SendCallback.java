package com.qihoo.jiagu.download;

import com.qihoo.jiagu.net.model.upload.UploadResponse;
import com.qihoo.jiagu.net.callback.HttpCallback;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

class SendCallback extends HttpCallback<UploadResponse> {
    private String id;
    final SdkInfoManager manager;

    public SendCallback(SdkInfoManager manager, String id) {
        super(new UploadResponse());
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void onStart() {
        super.onStart();
        manager.updateStage(id, Stage.STARTED);
        manager.notifyStage(id, Stage.STARTED);
    }

    @Override
    public void onSuccess(UploadResponse result) {
        if (result.code == 0) {
            manager.updateStage(id, Stage.SUCCEEDED);
            manager.notifyStage(id, Stage.SUCCEEDED);
            Reporter.report(1007, 4);
            SdkInfoManager.taskQueue.completeTask(id);
        } else {
            manager.saveRecord(id, Stage.FAILED, result.message);
            manager.notifyProgress(id, Stage.FAILED, result.message);
            Reporter.report(1007, 5, "", result.code + result.message);
        }
    }

    @Override
    public void onError(int errtype, String errmsg) {
        Reporter.report(1007, 5, "", errtype + "");
        manager.saveRecord(id, Stage.FAILED, errmsg);
        manager.notifyProgress(id, Stage.FAILED, errmsg);
        SystemInfo.refresh();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        manager.updateStage(id, Stage.FINISHED);
        manager.notifyStage(id, Stage.FINISHED);
    }
}
