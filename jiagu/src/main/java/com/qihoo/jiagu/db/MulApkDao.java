/*
 * Binds MulApk rows to the DaoMaster through AbstractDao; Properties names the id, apkId and
 * status columns that queries can refer to.
 */
package com.qihoo.jiagu.db;

import com.qihoo.jiagu.dao.AbstractDao;
import com.qihoo.jiagu.dao.DaoMaster;
import com.qihoo.jiagu.dao.Property;

public class MulApkDao extends AbstractDao<MulApk> {
    public MulApkDao(DaoMaster master) {
        super(master, MulApk.class);
    }

    public static class Properties {
        public static final Property Id = new Property("id");
        public static final Property apkId = new Property("apkId");
        public static final Property status = new Property("status");
    }
}
