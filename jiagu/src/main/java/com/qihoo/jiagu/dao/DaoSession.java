package com.qihoo.jiagu.dao;

import com.qihoo.jiagu.db.*;

/** The DAO of each table; opening it creates the tables that are missing. */
public class DaoSession {
    private final AbstractDao<ApkInfo> apkInfoDao;
    private final ChannelInfoDao channelDao;
    private final AbstractDao<Config> configDao;
    private final AbstractDao<Log> logDao;
    private final AbstractDao<Login> loginDao;
    private final MulApkDao mulApkDao;
    private final AbstractDao<SdkInfo> sdkInfoDao;
    private final AbstractDao<H5Info> h5InfoDao;
    private final SignInfoDao signInfoDao;
    private final AbstractDao<UploadInfo> uploadInfoDao;
    private final DevCacheDao devCacheDao;

    public DaoSession(DaoMaster master) {
        apkInfoDao = new AbstractDao<>(master, ApkInfo.class);
        channelDao = new ChannelInfoDao(master);
        configDao = new AbstractDao<>(master, Config.class);
        logDao = new AbstractDao<>(master, Log.class);
        loginDao = new AbstractDao<>(master, Login.class);
        mulApkDao = new MulApkDao(master);
        sdkInfoDao = new AbstractDao<>(master, SdkInfo.class);
        h5InfoDao = new AbstractDao<>(master, H5Info.class);
        signInfoDao = new SignInfoDao(master);
        uploadInfoDao = new AbstractDao<>(master, UploadInfo.class);
        devCacheDao = new DevCacheDao(master);
    }

    public AbstractDao<ApkInfo> getApkInfoDao() {
        return apkInfoDao;
    }

    public ChannelInfoDao getChannelDao() {
        return channelDao;
    }

    public AbstractDao<Config> getConfigDao() {
        return configDao;
    }

    public AbstractDao<Log> getLogDao() {
        return logDao;
    }

    public AbstractDao<Login> getLoginDao() {
        return loginDao;
    }

    public MulApkDao getMulApkDao() {
        return mulApkDao;
    }

    public AbstractDao<SdkInfo> getSdkInfoDao() {
        return sdkInfoDao;
    }

    public AbstractDao<H5Info> getH5InfoDao() {
        return h5InfoDao;
    }

    public SignInfoDao getSignInfoDao() {
        return signInfoDao;
    }

    public DevCacheDao getDevCacheDao() {
        return devCacheDao;
    }

    public AbstractDao<UploadInfo> getUploadInfoDao() {
        return uploadInfoDao;
    }
}
