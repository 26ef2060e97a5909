/*
 * Starts signing when its button is pressed. Which of the two panels is set depends on the
 * constructor used, and actionPerformed chooses its path by the one that is non-null.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignButtonListener implements ActionListener {
    final TaskListPanel panel;
    final SigningPanel signingPanel;

    SignButtonListener(TaskListPanel panel) {
        this.panel = panel;
        this.signingPanel = null;
    }

    SignButtonListener(SigningPanel signingPanel) {
        this.panel = null;
        this.signingPanel = signingPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The signing-panel case returns early, so the task table is read only when the listener
        // was built for a TaskListPanel.
        if (signingPanel != null) {
            signingPanel.startSigning();
            return;
        }
        // Each selected row gives a key, then the APK record for it, and signing starts separately
        // for each APK with its own file path.
        for (int row : panel.table.getSelectedRows()) {
            com.qihoo.jiagu.db.ApkInfo apk = panel.service.findApk(panel.getKeyAt(row));
            panel.service.startSigning(apk.getFilePath(), apk);
        }
    }
}
