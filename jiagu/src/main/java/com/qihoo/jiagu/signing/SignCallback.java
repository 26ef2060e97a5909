/*
 * Receives each APK's signing result and writes one line per result to the signing panel's log.
 * Once the panel's finished count reaches its file count, the sign button is enabled again.
 */
package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.sign.SignListener;

import java.io.File;

import javax.swing.SwingUtilities;

/** Logs each signed APK; the unsigned copy is removed and the button comes back when all are done. */
class SignCallback implements SignListener {
    final SigningPanel panel;
    final String unsignedCopy;
    final String output;

    SignCallback(SigningPanel panel, String unsignedCopy, String output) {
        this.panel = panel;
        this.unsignedCopy = unsignedCopy;
        this.output = output;
    }

    @Override
    public void onSuccess(String id, String outPath) {
        // The unsigned intermediate copy is deleted only on success; an error leaves it in place.
        new File(unsignedCopy).delete();
        done("签名成功：" + outPath);
    }

    @Override
    public void onError(String id, String message) {
        done("签名失败：" + id + " " + message);
    }

    void done(String line) {
        // The log and the counter are changed only on the Swing event thread, so results coming
        // from several threads are counted one at a time. With a fileCount of 3, the third call
        // enables the button.
        SwingUtilities.invokeLater(() -> {
            panel.logArea.append(line + "\n");
            if (++panel.doneCount >= panel.fileCount) {
                panel.signButton.setEnabled(true);
            }
        });
    }
}
