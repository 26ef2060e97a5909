package com.qihoo.jiagu.ui;

import com.qihoo.jiagu.http.request.callback.Callback2;

import org.json.JSONObject;

/** The service's notice, shown as the footer link's tooltip. */
class DataRequestCallback extends Callback2<String> {
    final MainFrame frame;

    DataRequestCallback(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onSuccess(String body) {
        frame.titleLabel.setToolTipText(new JSONObject(body).optString("message"));
    }
}
