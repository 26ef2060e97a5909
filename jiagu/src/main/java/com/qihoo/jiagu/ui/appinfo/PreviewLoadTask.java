package com.qihoo.jiagu.ui.appinfo;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Picks the icon (0) or a screenshot (1-5) of the listing and shows it; started from JavaFX it moves to the Swing thread. */
class PreviewLoadTask implements Runnable {
    final AppInfoDialog dialog;
    final JLabel preview;
    final int shotId;

    PreviewLoadTask(AppInfoDialog dialog, JLabel preview, int shotId) {
        this.dialog = dialog;
        this.preview = preview;
        this.shotId = shotId;
    }

    @Override
    public void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("图片 (*.png, *.jpg)", "png", "jpg", "jpeg"));
        if (chooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
            set(chooser.getSelectedFile().getPath());
        }
    }

    /** Keeps the image's path in the listing (null clears it) and shows it. */
    void set(String path) {
        switch (shotId) {
            case 0: dialog.appInfo.setIconPath(path); break;
            case 1: dialog.appInfo.setShot1(path); break;
            case 2: dialog.appInfo.setShot2(path); break;
            case 3: dialog.appInfo.setShot3(path); break;
            case 4: dialog.appInfo.setShot4(path); break;
            default: dialog.appInfo.setShot5(path); break;
        }
        preview.setIcon(null);
        dialog.loadImage(preview, path);
    }
}
