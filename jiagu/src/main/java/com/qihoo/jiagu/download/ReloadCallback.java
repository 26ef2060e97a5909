/*
 * Row handler that reads each ApkInfo result row through the DAO and adds it to the manager's
 * cache, wrapping reflection failures as SQLException.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.RowHandler;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Fills the task list from the ApkInfo rows. */
class ReloadCallback implements RowHandler {
    final ApkTaskManager manager;

    ReloadCallback(ApkTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public Object handle(ResultSet rows) throws SQLException {
        while (rows.next()) {
            try {
                manager.addToCache(DbMgr.getInstance().getDaoSession().getApkInfoDao().read(rows));
            } catch (ReflectiveOperationException e) {
                throw new SQLException(e);
            }
        }
        // Returns the size of ApkTaskManager's static apkInfos list after the loop, boxed as an
        // Integer.
        return ApkTaskManager.apkInfos.size();
    }
}
