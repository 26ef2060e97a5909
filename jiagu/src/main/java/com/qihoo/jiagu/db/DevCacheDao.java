package com.qihoo.jiagu.db;

import com.qihoo.jiagu.dao.AbstractDao;
import com.qihoo.jiagu.dao.DaoMaster;
import com.qihoo.jiagu.dao.Property;

public class DevCacheDao extends AbstractDao<DevCache> {
    public DevCacheDao(DaoMaster master) {
        super(master, DevCache.class);
    }

    public static class Properties {
        public static final Property packageName = new Property("packageName");
    }
}
