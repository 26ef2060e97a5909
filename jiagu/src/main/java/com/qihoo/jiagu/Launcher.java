/*
 * Prepares the output directory and the database, then loops. Each successful login loads the
 * signed-in user's sign infos and channels into AppConfig and shows the main window. The loop ends
 * when the login is dismissed or the main window closes with any result other than 1.
 */
package com.qihoo.jiagu;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.Property;
import com.qihoo.jiagu.db.ChannelInfo;
import com.qihoo.jiagu.ui.LoginDialog;
import com.qihoo.jiagu.ui.MainFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts the desktop client: database, login, main window; "switch user" goes back to the login. */
public class Launcher {
    public static void main(String[] args) throws Exception {
        run();
        // exit ends the process once run returns, whatever threads are still alive.
        System.exit(0);
    }

    public static void run() throws Exception {
        if (AppConfig.getOutputDir() == null) {
            AppConfig.setOutputDir(AppConfig.getWorkDir() + File.separator + "output");
        }
        new File(AppConfig.getOutputDir()).mkdirs();
        DbMgr.getInstance();
        while (LoginDialog.showLogin()) {
            AppConfig.setSignInfos(new ArrayList<>(DbMgr.getInstance().getDaoSession().getSignInfoDao().queryBuilder()
                    .where(new Property("userName").eq(AppConfig.getUserName())).list()));
            AppConfig.setChannels(new ArrayList<ChannelInfo>(DbMgr.getInstance().getDaoSession().getChannelDao().queryBuilder()
                    .where(new Property("lname").eq(AppConfig.getLoginName())).list()));
            if (MainFrame.showAndWait(new AtomicInteger(2)) != 1) {
                return;
            }
        }
    }
}
