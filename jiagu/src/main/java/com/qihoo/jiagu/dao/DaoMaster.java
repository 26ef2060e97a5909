package com.qihoo.jiagu.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DaoMaster {
    final Connection connection;

    DaoMaster(Connection connection) {
        this.connection = connection;
    }

    public synchronized Object rawQuery(String sql, RowHandler handler) {
        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return handler.handle(rs);
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    public synchronized int execSQL(String sql, Object... args) {
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, args[i]);
            }
            return st.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }
}
