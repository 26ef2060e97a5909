/*
 * Lets the user pick one or more APKs and writes their paths into the APK path field joined by
 * semicolons, as in "a.apk;b.apk". A cancelled dialog leaves the field unchanged.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApkChooseListener implements ActionListener {
    final SigningPanel panel;

    ApkChooseListener(SigningPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter("APK", "apk"));
        if (chooser.showOpenDialog(panel) == javax.swing.JFileChooser.APPROVE_OPTION) {
            panel.apkPathField.setText(java.util.Arrays.stream(chooser.getSelectedFiles()).map(java.io.File::getPath)
                    .collect(java.util.stream.Collectors.joining(";")));
        }
    }
}
