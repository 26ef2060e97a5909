/*
 * Runs raw SQL on one JDBC connection. Both methods lock the instance, which is the same monitor
 * AbstractDao takes, and any SQLException is rethrown unchecked with the SQL as its message.
 */
package com.qihoo.jiagu.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DaoMaster {
    final Connection connection;

    DaoMaster(Connection connection) {
        this.connection = connection;
    }

    /**
     * The result set is closed as soon as the handler returns, so the handler must copy out what
     * it needs.
     */
    public synchronized Object rawQuery(String sql, RowHandler handler) {
        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return handler.handle(rs);
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    public synchronized int execSQL(String sql) {
        try (Statement st = connection.createStatement()) {
            return st.executeUpdate(sql);
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }
}
