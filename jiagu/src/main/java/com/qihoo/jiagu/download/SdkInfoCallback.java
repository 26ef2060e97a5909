package com.qihoo.jiagu.download;

import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.zip.Logger;

/** The service's notice for the SDK list, written to the log. */
class SdkInfoCallback extends HttpCallback<ResponseModel> {
    final SdkInfoManager manager;

    SdkInfoCallback(SdkInfoManager manager, ResponseModel result) {
        super(result);
        this.manager = manager;
    }

    @Override
    public void onResult(ResponseModel result) {
        Logger.info(result.message);
    }
}
