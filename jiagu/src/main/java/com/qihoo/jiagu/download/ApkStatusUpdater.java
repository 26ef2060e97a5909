/*
 * Runnable that finds the first manager.apkInfos entry whose non-blank id equals apkId. It sets
 * that entry's display status to the state prefix, a separator and the message, and its task
 * status to the state code. When no entry matches, nothing changes.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.zip.Strings2;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskStatus;

class ApkStatusUpdater implements Runnable {

    final ApkTaskManager manager;
    final String apkId;
    final TaskStatus state;
    final String message;

    ApkStatusUpdater(ApkTaskManager manager,
                            String apkId, TaskStatus state, String message) {
        this.manager = manager;
        this.apkId = apkId;
        this.state = state;
        this.message = message;
    }

    @Override
    public void run() {
        for (int i = 0; i < manager.apkInfos.size(); i++) {
            String id = manager.apkInfos.get(i).getId();
            if (SystemInfo.isBlank(id)) {
                continue;
            }
            if (id.equals(apkId)) {
                manager.apkInfos.get(i).setStatus(new StringBuilder().insert(0, state.getPrefix())
                        .append(Strings2.text(" "))
                        .append(message).toString());
                manager.apkInfos.get(i).setTaskstatus(
                        state.getCode());
                // Stops at the first match, so any later entry with the same id keeps its old
                // status.
                break;
            }
        }
    }
}
