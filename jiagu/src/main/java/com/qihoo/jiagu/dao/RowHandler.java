package com.qihoo.jiagu.dao;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads the rows of a raw query; what it returns is the query's result. */
public interface RowHandler {
    Object handle(ResultSet rows) throws SQLException;
}
