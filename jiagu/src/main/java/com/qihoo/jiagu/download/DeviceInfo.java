/*
 * Row handler that turns each SdkInfo result row into an object through the DAO and hands it to
 * its SdkInfoManager, returning null after the last row.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.RowHandler;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Fills the SDK list from the SdkInfo rows. */
class DeviceInfo implements RowHandler {
    final SdkInfoManager manager;

    DeviceInfo(SdkInfoManager manager) {
        this.manager = manager;
    }

    @Override
    public Object handle(ResultSet rows) throws SQLException {
        while (rows.next()) {
            try {
                manager.addToList(DbMgr.getInstance().getDaoSession().getSdkInfoDao().read(rows));
            } catch (ReflectiveOperationException e) {
                // Wraps the reflection failure so it can leave through handle's SQLException
                // signature; rows after the failing one are not read.
                throw new SQLException(e);
            }
        }
        return null;
    }
}
