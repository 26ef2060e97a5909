package com.qihoo.jiagu.ui.appinfo;

import java.util.ArrayList;

/** Shows the form on its own (AppInfoDialog.main), without categories or APK. */
class MainRunnable implements Runnable {
    @Override
    public void run() {
        AppInfoDialog dialog = new AppInfoDialog();
        dialog.setCategories(new ArrayList<>());
        dialog.showDialog();
    }
}
