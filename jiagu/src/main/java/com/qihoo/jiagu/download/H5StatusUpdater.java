/*
 * Runnable that scans the shared static H5InfoManager.items list for the first item whose
 * non-empty id equals targetId. It sets that item's status code from the stage, and its status
 * text to the stage label, a separator and the detail. If no id matches, nothing changes.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.bean.Messages;

/**
 * 更新状态
 */
class H5StatusUpdater implements Runnable {

    final H5InfoManager manager;
    final String targetId;
    final Stage stage;
    final String detail;

    H5StatusUpdater(H5InfoManager manager, String targetId, Stage stage, String detail) {
        this.manager = manager;
        this.targetId = targetId;
        this.stage = stage;
        this.detail = detail;
    }

    @Override
    public void run() {
        for (int i = 0; i < H5InfoManager.items.size(); i++) {
            String id = H5InfoManager.items.get(i).getId();
            if (!SystemInfo.isEmpty(id) && id.equals(targetId)) {
                H5InfoManager.items.get(i).setStatus(stage.getCode());
                H5InfoManager.items.get(i).setStatusInfo(stage.getLabel() + Messages.decode(" ") + detail);
                return;
            }
        }
    }
}
