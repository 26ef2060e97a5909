package com.qihoo.jiagu.download;

import com.qihoo.jiagu.api.result.ReportResult;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.zip.Phase;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.SystemInfo;

class DownloadCallback2 extends HttpCallback<ReportResult> {
    private String tag;
    final Uploader uploader;
    private String fileId;

    public DownloadCallback2(Uploader uploader, String fileId, String tag) {
        super(new ReportResult());
        this.uploader = uploader;
        this.fileId = fileId;
        this.tag = tag;
    }

    @Override
    public void onStart() {
        super.onStart();
        uploader.updatePhase(fileId, Phase.STARTED);
        uploader.notifyPhase(fileId, Phase.STARTED);
    }

    @Override
    public void onSuccess(ReportResult result) {
        if (result.code == 0) {
            this.uploader.updatePhase(this.fileId, Phase.SUCCEEDED);
            uploader.notifyPhase(this.fileId, Phase.SUCCEEDED);
            Reporter.report(1100, 4, this.tag);
            this.uploader.handleResult(this.fileId, result.data);
        } else {
            this.uploader.notifyPhase(this.fileId, Phase.REJECTED, result.message);
            this.uploader.savePhase(this.fileId, Phase.REJECTED, result.message);
            Reporter.report(1100, 4, this.tag, result.message);
        }
    }

    @Override
    public void onError(int errtype, String errmsg) {
        Reporter.report(1100, 5, this.tag, "" + errtype);
        this.uploader.notifyPhase(this.fileId, Phase.REJECTED, errmsg);
        this.uploader.savePhase(this.fileId, Phase.REJECTED, errmsg);
        SystemInfo.refresh();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.uploader.updatePhase(this.fileId, Phase.FINISHED);
        this.uploader.notifyPhase(this.fileId, Phase.FINISHED);
    }
}
