package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.ui.appinfo.CategoryCallback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submits the selected APK to the app market: the app-info form opens once the market's categories are in. */
class UploadButtonListener implements ActionListener {
    final TaskListPanel panel;

    UploadButtonListener(TaskListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            RequestBuilder2.getCategories(new CategoryCallback(panel.service.findApk(panel.getKeyAt(row)), panel));
        }
    }
}
