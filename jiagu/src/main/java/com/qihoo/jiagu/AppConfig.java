/*
 * Holds the desktop client's process-wide state in static fields: the signed-in session, the
 * loaded package's details, the channel and signing lists, SDK names, file lists and job counters,
 * read and written through plain getters and setters. The lists start empty in the static block.
 * The find, contains and count helpers scan them linearly, and a curkey of 1 marks a chosen
 * channel or signature. Several getters with other names return the same field; getSecret and
 * getToken, for example, both return token. reset() empties the session and per-job values but
 * keeps directories such as outputDir and tempDir, the SDK name list and the file lists.
 */
package com.qihoo.jiagu;

import com.qihoo.jiagu.bean.AppInfo;
import com.qihoo.jiagu.bean.StringTableA;
import com.qihoo.jiagu.bean.sdk.SdkNameInfo;
import com.qihoo.jiagu.db.ChannelInfo;
import com.qihoo.jiagu.db.SignInfo;

import java.util.ArrayList;

/**
 * Every member is static, so all callers in the process share one copy, and no method here is
 * synchronized.
 */
public class AppConfig {
    private static String appName;
    /**
     * Details of the package being processed; reset() leaves this in place, while it clears
     * userInfo of the same type.
     */
    private static AppInfo apkInfo;
    /**
     * Candidate channels; the entries with curkey 1 are the ones getSubApks returns and
     * countCurrentChannels counts.
     */
    private static ArrayList<ChannelInfo> channels;
    private static String libName;
    private static ArrayList<String> libFiles;
    private static ArrayList<String> ignoreFiles;
    /**
     * Also returned by getPublicKey.
     */
    private static String keystorePath;
    private static String zipPath;
    private static String lastError;
    /**
     * Holds at most one entry per sdkname as long as entries come in through addSdkName.
     */
    private static ArrayList<SdkNameInfo> sdkNames;
    private static int apkCount;
    private static ArrayList<String> skipFiles;
    private static int channelIndex;
    /**
     * Signing configurations; findCurrentSign returns the first whose curkey is 1, so if several
     * are marked only the earliest is used.
     */
    private static ArrayList<SignInfo> signInfos;
    private static int minSdk;
    private static int fileCount;
    /**
     * Also returned by getEncryptMode.
     */
    private static int wrapMode;
    private static int progress;
    /**
     * getChannelId and getChannel return this as stored, null included, while getSdkChannel turns
     * null into an empty string.
     */
    private static String sdkChannel;
    private static int channelSize;
    private static boolean forceUpdate;
    private static String tempDir;
    private static int channelLimit;
    private static int flags;
    private static String outputDir;
    private static int sdkCount;
    private static int targetSdk;
    private static int signIndex;
    private static int versionCode;
    private static int protectCount;
    private static String cacheDir;
    /**
     * getSignKey, getAppKey, getSign and getEncryptKey all return this same value.
     */
    private static String signKey;
    private static StringTableA stringTable;
    private static int channelFlags;
    private static int dexCount;
    private static String packageName;
    private static int sdkVersion;
    private static int signType;
    private static int channelTotal;
    private static int signedCount;
    private static int fileSize;
    private static String packageTag;
    /**
     * Also returned by getType.
     */
    private static int mode;
    private static int zipCount;
    private static String outputName;
    private static String manifestPath;

    static {
        // The lists exist before any caller runs, so the add, find and contains helpers work
        // without setup; the setters can later swap in other list objects.
        AppConfig.signInfos = new ArrayList<SignInfo>();
        AppConfig.channels = new ArrayList<ChannelInfo>();
        AppConfig.sdkNames = new ArrayList<SdkNameInfo>();
        AppConfig.skipFiles = new ArrayList<String>();
        AppConfig.ignoreFiles = new ArrayList<String>();
        AppConfig.libFiles = new ArrayList<String>();
        AppConfig.stringTable = new StringTableA();
    }

    // The signed-in session, filled by the login and emptied by reset().
    private static String userId;
    /**
     * Returned by getSecret as well as getToken.
     */
    private static String token;
    private static String loginName;
    private static String userName;
    private static AppInfo userInfo;

    /**
     * Sets the four session values together; userInfo is set apart through setUserInfo.
     */
    public static void setSession(String userId, String token, String loginName, String userName) {
        AppConfig.userId = userId;
        AppConfig.token = token;
        AppConfig.loginName = loginName;
        AppConfig.userName = userName;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static String getLoginName() {
        return loginName;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * Returns the same field as getLoginName.
     */
    public static String getCurrentUser() {
        return loginName;
    }

    /**
     * Returns the same field as getUserId; getWhereClause builds on it.
     */
    public static String getQid() {
        return userId;
    }

    /**
     * Loads nothing: returns what setUserInfo stored, or null before that and after reset().
     */
    public static AppInfo loadUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(AppInfo info) {
        AppConfig.userInfo = info;
    }

    /** The address of the protection service: system property jiagu.server.url or environment JIAGU_SERVER_URL. */
    public static String getServerUrl() {
        // The property wins when set; otherwise the environment value is used, and the result is
        // null when neither is present. getenv is evaluated on every call, even when the property
        // is set.
        return System.getProperty("jiagu.server.url", System.getenv("JIAGU_SERVER_URL"));
    }

    /** Where the database and work files live: system property jiagu.home, else ~/.jiagu. */
    public static String getWorkDir() {
        // With user.home of /home/u and no jiagu.home set, the result is /home/u/.jiagu.
        return System.getProperty("jiagu.home", System.getProperty("user.home") + "/.jiagu");
    }

    public static String getUserAgent() {
        // With getVersion returning 1.0, this yields jiagu-desktop/1.0.
        return "jiagu-desktop/" + getVersion();
    }

    public static String getVersion() {
        return "1.0";
    }

    public static String getChannelId() {
        return sdkChannel;
    }

    public static String getChannel() {
        return sdkChannel;
    }

    public static String getAppKey() {
        return signKey;
    }

    public static String getSecret() {
        // Returns the session token, the same value as getToken.
        return token;
    }

    public static String getSign() {
        return signKey;
    }

    public static int getEncryptMode() {
        // Returns the same field as getWrapMode.
        return wrapMode;
    }

    public static String getEncryptKey() {
        return signKey;
    }

    public static int getType() {
        // Returns the same field as getMode.
        return mode;
    }

    public static String getPublicKey() {
        // Returns the same field as getKeystorePath.
        return keystorePath;
    }

    /** Packages the account may protect, when the package limit flag is on. */
    public static class MulApkRepo extends ArrayList<String> {
        /**
         * Same result as size(); the class adds nothing else to ArrayList.
         */
        public int count() {
            return size();
        }
    }

    /**
     * One shared instance for the whole process; reset() does not empty it.
     */
    private static final MulApkRepo mulApkRepo = new MulApkRepo();

    public static MulApkRepo getMulApkRepo() {
        return mulApkRepo;
    }

    /** Limits the SDK list to the signed-in account. */
    public static String getWhereClause() {
        // Puts the id between single quotes after a leading space, so the text can follow a table
        // name. With userId u1 it gives " WHERE qid = 'u1'", and with no session it reads qid =
        // 'null'.
        return " WHERE qid = '" + getQid() + "'";
    }

    public static String getTableName() {
        return "ApkInfo";
    }

    /** The channels chosen for channel copies. */
    public static ArrayList<ChannelInfo> getSubApks() {
        // Builds a fresh list on each call, so changing the result does not change channels,
        // though the ChannelInfo objects inside are shared.
        ArrayList<ChannelInfo> chosen = new ArrayList<>();
        for (ChannelInfo channel : channels) {
            if (channel.getCurkey() == 1) {
                chosen.add(channel);
            }
        }
        return chosen;
    }

    public static String getSummary() {
        // A label followed by the number of chosen channels, so three chosen channels end the text
        // with 3. countCurrentChannels gives the same number without building a list.
        return "渠道包：" + getSubApks().size();
    }

    /** Where results and channel copies wait to be signed into the output folder. */
    public static String getPackageKey() {
        // Ends with a separator so a file name can be appended directly; with a work dir of
        // /home/u/.jiagu on Linux it gives /home/u/.jiagu/unsigned/.
        return getWorkDir() + java.io.File.separator + "unsigned" + java.io.File.separator;
    }

    public static long getTimestamp() {
        // Milliseconds since the Unix epoch.
        return System.currentTimeMillis();
    }

    public AppConfig() {
        super();
    }

    /**
     * Returns the first channel whose id equals the argument, or null when none does. A null
     * argument matches nothing, but every scanned channel must have a non-null id because equals
     * is called on it.
     */
    public static ChannelInfo findChannel(String id) {
        for (ChannelInfo channel : AppConfig.channels) {
            if (channel.getId().equals(id)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * The first match wins when several carry curkey 1; the result is null when none is chosen or
     * the list is empty.
     */
    public static SignInfo findCurrentSign() {
        for (SignInfo sign : AppConfig.signInfos) {
            if (sign.getCurkey() == 1) {
                return sign;
            }
        }

        return null;
    }

    /**
     * Compares the keystore digest text exactly, case included; every scanned entry needs a
     * non-null digest, since equals is called on it.
     */
    public static SignInfo findSignByKeystore(String md5) {
        for (SignInfo signInfo : AppConfig.signInfos) {
            if (signInfo.getKeystoreMD5()
                    .equals(md5)) {
                return signInfo;
            }
        }

        return null;
    }

    public static void addChannel(ChannelInfo channel) {
        // Adds without checking for duplicates, so the same id can appear twice, and findChannel
        // then returns the earlier entry.
        AppConfig.channels.add(channel);
    }

    public static void addIgnoreFile(String path) {
        // Duplicates are kept; containsIgnoreFile answers the same either way.
        AppConfig.ignoreFiles.add(path);
    }

    public static void addSdkName(SdkNameInfo sdk) {
        // Keeps one entry per sdkname: a known name keeps its existing object and only takes the
        // new id, so the argument's other fields are dropped.
        for (SdkNameInfo sdkInfo : AppConfig.sdkNames) {
            if (sdkInfo.getSdkname().equals(sdk.getSdkname())) {
                sdkInfo.setId(sdk.getId());
                return;
            }
        }

        // Reached only when no entry has that name.
        AppConfig.sdkNames.add(sdk);
    }

    public static void addSignInfo(SignInfo sign) {
        AppConfig.signInfos.add(sign);
    }

    public static void addSkipFile(String path) {
        AppConfig.skipFiles.add(path);
    }

    /**
     * Exact string match; path must not be null because equals is called on it.
     */
    public static boolean containsIgnoreFile(String path) {
        for (String ignore : AppConfig.ignoreFiles) {
            if (path.equals(ignore)) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsSkipFile(String path) {
        // Same exact-match rule as containsIgnoreFile, applied to skipFiles.
        for (String skipFile : AppConfig.skipFiles) {
            if (path.equals(skipFile)) {
                return true;
            }
        }

        return false;
    }

    public static void clearChannels() {
        // Empties the list in place, so a list reference taken earlier from getChannels is empty
        // afterwards as well.
        AppConfig.channels.clear();
    }

    public static void clearSigns() {
        AppConfig.signInfos.clear();
    }

    /**
     * Counts the same entries getSubApks would return, without allocating a list.
     */
    public static int countCurrentChannels() {
        int count = 0;
        for(ChannelInfo channel : AppConfig.channels) {
            if (channel.getCurkey() == 1) {
                ++count;
            }
        }

        return count;
    }

    public static String getAppName() {
        return AppConfig.appName;
    }

    public static AppInfo getApkInfo() {
        return AppConfig.apkInfo;
    }

    public static int getApkCount() {
        return AppConfig.apkCount;
    }

    public static int getProtectCount() {
        return AppConfig.protectCount;
    }

    public static String getCacheDir() {
        return AppConfig.cacheDir;
    }

    public static String getKeystorePath() {
        return AppConfig.keystorePath;
    }

    public static ArrayList<String> getIgnoreFiles() {
        return AppConfig.ignoreFiles;
    }

    public static String getLastError() {
        return AppConfig.lastError;
    }

    public static String getOutputName() {
        return AppConfig.outputName;
    }

    public static ArrayList<String> getLibFiles() {
        return AppConfig.libFiles;
    }

    public static String getLibName() {
        return AppConfig.libName;
    }

    public static int getMode() {
        return AppConfig.mode;
    }

    public static String getOutputDir() {
        return AppConfig.outputDir;
    }

    public static int getSignIndex() {
        return AppConfig.signIndex;
    }

    public static int getFileCount() {
        return AppConfig.fileCount;
    }

    public static int getFlags() {
        return AppConfig.flags;
    }

    public static int getFileSize() {
        return AppConfig.fileSize;
    }

    public static String getPackageName() {
        return AppConfig.packageName;
    }

    public static String getPackageTag() {
        // Null becomes an empty string so callers can concatenate or compare without a check;
        // getManifestPath, getTempDir and getSdkChannel follow the same rule.
        return AppConfig.packageTag == null ? "" : AppConfig.packageTag;
    }

    public static int getProgress() {
        return AppConfig.progress;
    }

    /**
     * Returns the live list, not a copy; adding to it has the same effect as addChannel.
     */
    public static ArrayList<ChannelInfo> getChannels() {
        return AppConfig.channels;
    }

    public static int getSignedCount() {
        return AppConfig.signedCount;
    }

    public static int getSdkCount() {
        return AppConfig.sdkCount;
    }

    public static void setSdkVersion(int version) {
        AppConfig.sdkVersion = version;
    }

    public static StringTableA getStringTable() {
        return AppConfig.stringTable;
    }

    public static ArrayList<SdkNameInfo> getSdkNames() {
        return AppConfig.sdkNames;
    }

    public static ArrayList<SignInfo> getSignInfos() {
        return AppConfig.signInfos;
    }

    public static ArrayList<String> getSkipFiles() {
        return AppConfig.skipFiles;
    }

    public static int getDexCount() {
        return AppConfig.dexCount;
    }

    public static int getZipCount() {
        return AppConfig.zipCount;
    }

    public static int getMinSdk() {
        return AppConfig.minSdk;
    }

    public static int getChannelLimit() {
        return AppConfig.channelLimit;
    }

    public static String getZipPath() {
        return AppConfig.zipPath;
    }

    public static int getChannelTotal() {
        return AppConfig.channelTotal;
    }

    public static boolean isForceUpdate() {
        return AppConfig.forceUpdate;
    }

    public static String getManifestPath() {
        return AppConfig.manifestPath == null ? "" : AppConfig.manifestPath;
    }

    public static int getChannelFlags() {
        return AppConfig.channelFlags;
    }

    public static int getChannelIndex() {
        return AppConfig.channelIndex;
    }

    public static int getChannelSize() {
        return AppConfig.channelSize;
    }

    public static int getSignType() {
        return AppConfig.signType;
    }

    public static String getTempDir() {
        return AppConfig.tempDir == null ? "" : AppConfig.tempDir;
    }

    public static String getSignKey() {
        return AppConfig.signKey;
    }

    public static int getSdkVersion() {
        return AppConfig.sdkVersion;
    }

    public static int getTargetSdk() {
        return AppConfig.targetSdk;
    }

    public static int getVersionCode() {
        return AppConfig.versionCode;
    }

    public static int getWrapMode() {
        return AppConfig.wrapMode;
    }

    public static String getSdkChannel() {
        return AppConfig.sdkChannel == null ? "" : AppConfig.sdkChannel;
    }

    public static void removeSdkName(SdkNameInfo sdk) {
        // The break is needed, because if the for-each loop went on after a remove, its next step
        // would throw ConcurrentModificationException. Only the first entry with a matching name
        // is removed.
        for(SdkNameInfo sdkInfo :AppConfig. sdkNames) {
            if (sdkInfo.getSdkname().equals(sdk.getSdkname())) {
                AppConfig.sdkNames.remove(sdkInfo);
                break;
            }
        }
    }

    /**
     * Clears the session and the per-job values. signInfos and channels are emptied in place,
     * while sdkNames, the file lists, stringTable, apkInfo, directories such as outputDir and
     * tempDir, and the SDK levels keep their values.
     */
    public static void reset() {
        AppConfig.userId = null;
        AppConfig.token = null;
        AppConfig.loginName = null;
        AppConfig.userName = null;
        AppConfig.userInfo = null;
        AppConfig.lastError = null;
        AppConfig.signKey = null;
        AppConfig.keystorePath = null;
        AppConfig.outputName = null;
        AppConfig.cacheDir = null;
        AppConfig.appName = null;
        AppConfig.packageName = null;
        // Cleared rather than replaced, so a list handed in earlier through setSignInfos or
        // setChannels is emptied too.
        AppConfig.signInfos.clear();
        AppConfig.channels.clear();
        AppConfig.cacheDir = null;
        AppConfig.versionCode = 0;
        AppConfig.wrapMode = 0;
        AppConfig.signType = 0;
        AppConfig.flags = 0;
        AppConfig.progress = 0;
        AppConfig.dexCount = 0;
        AppConfig.zipCount = 0;
        AppConfig.channelSize = 0;
        AppConfig.fileSize = 0;
        AppConfig.apkCount = 0;
        AppConfig.signedCount = 0;
        AppConfig.signIndex = 0;
        AppConfig.channelIndex = 0;
        AppConfig.fileCount = 0;
        AppConfig.sdkCount = 0;
        AppConfig.channelFlags = 0;
        AppConfig.protectCount = 0;
        AppConfig.channelTotal = 0;
        AppConfig.channelLimit = 0;
    }

    public static void setApkCount(int count) {
        AppConfig.apkCount = count;
    }

    public static void setApkInfo(AppInfo apk) {
        AppConfig.apkInfo = apk;
    }

    public static void setAppName(String name) {
        AppConfig.appName = name;
    }

    public static void setCacheDir(String dir) {
        AppConfig.cacheDir = dir;
    }

    /**
     * Makes the caller's list the shared one, so later addIgnoreFile calls change that list, and
     * passing null makes addIgnoreFile and containsIgnoreFile throw NullPointerException.
     */
    public static void setIgnoreFiles(ArrayList<String> files) {
        AppConfig.ignoreFiles = files;
    }

    public static void setKeystorePath(String path) {
        AppConfig.keystorePath = path;
    }

    public static void setLastError(String error) {
        AppConfig.lastError = error;
    }

    public static void setLibFiles(ArrayList<String> files) {
        AppConfig.libFiles = files;
    }

    public static void setLibName(String name) {
        AppConfig.libName = name;
    }

    public static void setMode(int mode) {
        AppConfig.mode = mode;
    }

    public static void setOutputDir(String dir) {
        AppConfig.outputDir = dir;
    }

    public static void setSignIndex(int index) {
        AppConfig.signIndex = index;
    }

    public static void setFileCount(int count) {
        AppConfig.fileCount = count;
    }

    public static void setFlags(int flags) {
        AppConfig.flags = flags;
    }

    public static void setFileSize(int size) {
        AppConfig.fileSize = size;
    }

    public static void setPackageName(String name) {
        AppConfig.packageName = name;
    }

    public static void setPackageTag(String tag) {
        AppConfig.packageTag = tag;
    }

    public static void setProgress(int progress) {
        AppConfig.progress = progress;
    }

    public static void setProtectCount(int count) {
        AppConfig.protectCount = count;
    }

    public static void setChannels(ArrayList<ChannelInfo> channels) {
        // Same replacement rule as setIgnoreFiles; a later reset() clears the caller's list in
        // place.
        AppConfig.channels = channels;
    }

    public static void setSignedCount(int count) {
        AppConfig.signedCount = count;
    }

    public static void setOutputName(String name) {
        AppConfig.outputName = name;
    }

    public static void setSdkCount(int count) {
        AppConfig.sdkCount = count;
    }

    public static void setSdkNames(ArrayList<SdkNameInfo> names) {
        AppConfig.sdkNames = names;
    }

    public static void setSkipFiles(ArrayList<String> files) {
        AppConfig.skipFiles = files;
    }

    public static void setSignInfos(ArrayList<SignInfo> signInfos) {
        AppConfig.signInfos = signInfos;
    }

    public static void setTempDir(String dir) {
        AppConfig.tempDir = dir;
    }

    public static void setTargetSdk(int sdk) {
        AppConfig.targetSdk = sdk;
    }

    public static void setStringTable(StringTableA table) {
        AppConfig.stringTable = table;
    }

    public static void setVersionCode(int code) {
        AppConfig.versionCode = code;
    }

    public static void setWrapMode(int mode) {
        AppConfig.wrapMode = mode;
    }

    public static void setDexCount(int count) {
        AppConfig.dexCount = count;
    }

    public static void setZipCount(int count) {
        AppConfig.zipCount = count;
    }

    public static void setMinSdk(int count) {
        AppConfig.minSdk = count;
    }

    public static void setChannelLimit(int limit) {
        AppConfig.channelLimit = limit;
    }

    public static void setSignKey(String key) {
        AppConfig.signKey = key;
    }

    public static void setZipPath(String path) {
        AppConfig.zipPath = path;
    }

    public static void setForceUpdate(boolean forceUpdate) {
        AppConfig.forceUpdate = forceUpdate;
    }

    public static void setChannelTotal(int total) {
        AppConfig.channelTotal = total;
    }

    public static void setManifestPath(String path) {
        AppConfig.manifestPath = path;
    }

    public static void setChannelFlags(int flags) {
        AppConfig.channelFlags = flags;
    }

    public static void setChannelIndex(int index) {
        AppConfig.channelIndex = index;
    }

    public static void setChannelSize(int size) {
        AppConfig.channelSize = size;
    }

    public static void setSignType(int type) {
        AppConfig.signType = type;
    }

    public static void setSdkChannel(String channel) {
        AppConfig.sdkChannel = channel;
    }
}
