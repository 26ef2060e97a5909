/*
 * Binds ChannelInfo rows to the shared DaoMaster through AbstractDao; Properties names the lname
 * column for queries.
 */
package com.qihoo.jiagu.db;

import com.qihoo.jiagu.dao.AbstractDao;
import com.qihoo.jiagu.dao.DaoMaster;
import com.qihoo.jiagu.dao.Property;

public class ChannelInfoDao extends AbstractDao<ChannelInfo> {
    public ChannelInfoDao(DaoMaster master) {
        super(master, ChannelInfo.class);
    }

    public static class Properties {
        public static final Property Lname = new Property("lname");
    }
}
