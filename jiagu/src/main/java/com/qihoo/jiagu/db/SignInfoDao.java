/*
 * Binds SignInfo rows to the DaoMaster through AbstractDao.
 */
package com.qihoo.jiagu.db;

import com.qihoo.jiagu.dao.AbstractDao;
import com.qihoo.jiagu.dao.DaoMaster;
import com.qihoo.jiagu.dao.Property;

public class SignInfoDao extends AbstractDao<SignInfo> {
    public SignInfoDao(DaoMaster master) {
        super(master, SignInfo.class);
    }

    public static class Properties {
        /**
         * Named Lname but bound to the userName column, so a query on it matches the owning user.
         */
        public static final Property Lname = new Property("userName");
        public static final Property KeystoreMD5 = new Property("keystoreMD5");
    }
}
