package com.qihoo.jiagu.download;

import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

class SendCallback extends HttpCallback<BaseResponse> {
    private String id;
    final SdkInfoManager manager;

    public SendCallback(SdkInfoManager manager, String id) {
        super(new BaseResponse());
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void onStart() {
        super.onStart();
        manager.updateStatus(id, Stage.STARTED);
        manager.recordStatus(id, Stage.STARTED);
    }

    @Override
    public void onSuccess(BaseResponse result) {
        if (result.code == 0) {
            manager.updateStatus(id, Stage.SUCCEEDED);
            manager.recordStatus(id, Stage.SUCCEEDED);
            Reporter.report(1007, 4);
            SdkInfoManager.taskQueue.completeTask(id);
        } else {
            manager.saveRecord(id, Stage.FAILED, result.message);
            manager.notifyStatus(id, Stage.FAILED, result.message);
            Reporter.report(1007, 5, "", result.code + result.message);
        }
    }

    @Override
    public void onError(int errtype, String errmsg) {
        Reporter.report(1007, 5, "", errtype + "");
        manager.saveRecord(id, Stage.FAILED, errmsg);
        manager.notifyStatus(id, Stage.FAILED, errmsg);
        SystemInfo.refresh();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        manager.updateStatus(id, Stage.FINISHED);
        manager.recordStatus(id, Stage.FINISHED);
    }
}
