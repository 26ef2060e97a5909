package com.qihoo.jiagu.download;

import com.qihoo.jiagu.dao.RowHandler;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads the single status number the query selects (0 when there is no row). */
class QueryCallback implements RowHandler {
    final ApkTaskManager manager;

    QueryCallback(ApkTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public Object handle(ResultSet rows) throws SQLException {
        return rows.next() ? rows.getInt(1) : 0;
    }
}
