package com.qihoo.jiagu.download;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.response.task.StatusResponse;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

/** The end of an H5 job's polling: a protected file is verified and fetched, a failed one is marked. */
class FailureHandler extends HttpCallback<StatusResponse> {
    final H5InfoManager manager;
    private final String id;

    FailureHandler(H5InfoManager manager, String id) {
        super(new StatusResponse());
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void onSuccess(StatusResponse result) {
        manager.setStatus(id, Stage.DOWNLOADED, "");
        manager.updateStatus(id, Stage.DOWNLOADED, "");
        Reporter.report(1007, 4);
        H5InfoManager.queue.pauseTask(id);
    }

    @Override
    public void onFailure(int code, String message) {
        Reporter.report(1007, 5, "", code + message);
        manager.setStatus(id, Stage.SECOND, message);
        manager.updateStatus(id, Stage.SECOND, message);
        SystemInfo.refresh();
    }
}
