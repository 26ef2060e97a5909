/*
 * Lazily opens one SQLite connection over JDBC to jiagu.db in AppConfig's work folder and keeps a
 * single DaoMaster and DaoSession on it for the life of the process.
 */
package com.qihoo.jiagu.dao;

import com.qihoo.jiagu.AppConfig;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** The client's SQLite database (jiagu.db in the work folder) and its DAOs. */
public class DbMgr {
    private static DbMgr instance;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    private DbMgr(Connection connection) {
        daoMaster = new DaoMaster(connection);
        daoSession = new DaoSession(daoMaster);
    }

    /**
     * Synchronized so that two first calls cannot open two connections. The folder is made first
     * because the file is placed inside it. On failure, instance stays null and the next call
     * tries again.
     */
    public static synchronized DbMgr getInstance() {
        if (instance == null) {
            try {
                new File(AppConfig.getWorkDir()).mkdirs();
                instance = new DbMgr(DriverManager.getConnection("jdbc:sqlite:" + new File(AppConfig.getWorkDir(), "jiagu.db")));
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
