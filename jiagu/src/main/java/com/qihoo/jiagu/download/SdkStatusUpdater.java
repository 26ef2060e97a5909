/*
 * Finds the first SdkInfo in the shared SdkInfoManager.infos whose id equals targetId, sets its
 * status code and status text, and tells SDK panel listeners about that entry. Entries with empty
 * ids are skipped, and nothing changes if no id matches.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.db.SdkInfo;

class SdkStatusUpdater implements Runnable {

    final String targetId;
    final String statusInfo;
    final com.qihoo.jiagu.zip.Stage status;
    final SdkInfoManager manager;

    SdkStatusUpdater(SdkInfoManager manager, String targetId, com.qihoo.jiagu.zip.Stage status, String statusMessage) {
        this.manager = manager;
        this.targetId = targetId;
        this.status = status;
        this.statusInfo = statusMessage;
    }

    @Override
    public void run() {
        for (int i = 0; i < SdkInfoManager.infos.size(); i++) {
            String itemId = SdkInfoManager.infos.get(i).getId();
            if (com.qihoo.jiagu.zip.SystemInfo.isEmpty(itemId) || !itemId.equals(this.targetId)) {
                continue;
            }
            SdkInfoManager.infos.get(i).setStatus(this.status.getStatus());
            // The text is the stage's prefix, a separator, then the given message.
            SdkInfoManager.infos.get(i).setStatusInfo(this.status.getStatusPrefix() + com.qihoo.jiagu.zip.Separators.text(" ") + this.statusInfo);
            SdkInfo changed = SdkInfoManager.infos.get(i);
            com.qihoo.jiagu.event.SdkPanelNotifier.getInstance().notifyAll(l -> l.onSdkInfoChanged(changed));
            // Returning after the first match leaves any later entry with the same id unchanged.
            return;
        }
    }

}
