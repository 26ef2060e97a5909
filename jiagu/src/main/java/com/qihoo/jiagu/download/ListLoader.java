package com.qihoo.jiagu.download;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.RowHandler;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Fills the H5 list from the H5Info rows. */
class ListLoader implements RowHandler {
    final H5InfoManager manager;

    ListLoader(H5InfoManager manager) {
        this.manager = manager;
    }

    @Override
    public Object handle(ResultSet rows) throws SQLException {
        while (rows.next()) {
            try {
                manager.addItem(DbMgr.getInstance().getDaoSession().getH5InfoDao().read(rows));
            } catch (ReflectiveOperationException e) {
                throw new SQLException(e);
            }
        }
        return null;
    }
}
