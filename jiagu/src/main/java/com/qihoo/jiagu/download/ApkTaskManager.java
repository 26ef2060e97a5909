/*
 * Keeps the shared list of APK entries the UI shows and moves each one through checks, optional
 * signing, storage in the database and a run of scheduled tasks. Files enter through addFile,
 * which reports problems in dialogs, or importApk, which calls SystemInfo.exit on bad input. Both
 * build an ApkInfo and send unsigned or debug-signed files to startSigning; other files are
 * cached, saved and started. startApkTasks builds a step bitmask, registers the entry with the
 * scheduler, attaches five per-entry callbacks and restarts it. Status changes go to the Log and
 * UploadInfo tables, and UI updates run through SwingUtilities.invokeLater.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.bean.StringKeys;
import com.qihoo.jiagu.constant.ApiConstants;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.Join;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.db.MulApk;
import com.qihoo.jiagu.db.MulApkDao;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.db.UploadInfo;
import com.qihoo.jiagu.sign.AppPaths;
import com.qihoo.jiagu.sign.SignerManager;
import com.qihoo.jiagu.task.ApkTaskRegistry;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.zip.ApkFileChecker;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.StatusUtil;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.observablecollections.ObservableCollections;

public class ApkTaskManager implements ApkRepository {
    /**
     * Static, so every instance shares it; each constructor replaces it with a new, empty
     * observable list and drops any earlier entries.
     */
    static List<ApkInfo> apkInfos;
    /**
     * Static scheduler that every per-entry call is keyed into by apkId; each constructor replaces
     * it.
     */
    static ApkTaskRegistry scheduler;
    static MainFrame ui;

    public ApkTaskManager(MainFrame form) {
        apkInfos = ObservableCollections.observableList(new ArrayList<>());
        scheduler = new ApkTaskRegistry();
        ui = form;
    }

    /**
     * Leaves the static ui as it was, so dialogs use whatever frame an earlier constructor stored,
     * or null if none did.
     */
    public ApkTaskManager() {
        apkInfos = ObservableCollections.observableList(new ArrayList<>());
        scheduler = new ApkTaskRegistry();
    }

    /**
     * 校验运行环境
     *
     * @return 返回检验结果
     */
    public boolean checkEnvironment() {
        Logger.debug(Join.get(""));
        // Only checks that the output directory exists and fails if it does not; importApk creates
        // the same directory instead.
        File outDir = new File(AppConfig.getOutputDir());
        if (!outDir.exists()) {
            Dialogs.showError(ui, "", "");
            return false;
        }
        // Short-circuit: the confirm dialog appears only when multi-APK mode is on, and any answer
        // other than OK aborts.
        if (isMultiApkEnabled() && Dialogs.showConfirm(ui, "", "") != JOptionPane.OK_OPTION) {
            return false;
        }
        return true;
    }

    private boolean isMultiApkEnabled() {
        // Compares the flags for equality rather than testing a bit, so a flags value of 0x03
        // gives false; the repository must also hold at least one package.
        return AppConfig.getFlags() == 0x01 && AppConfig.getMulApkRepo().count() > 0;
    }

    @Override
    public void reload() {
        // Cleared first so that ReloadCallback rebuilds the list from the query rows alone, which
        // come back in rowid order.
        apkInfos.clear();
        String sql = StringKeys.get("SELECT * FROM ") +
                AppConfig.getTableName()
                + Join.get(" ORDER BY rowid");
        DbMgr.getInstance().getDaoMaster().rawQuery(sql, new ReloadCallback(this));
    }

    @Override
    public List<ApkInfo> getApkInfos() {
        return apkInfos;
    }

    @Override
    public void addFile(String file) {
        Logger.debug(Join.get(""));
        if (!ApkFileChecker.isValidApk(file)) {
            Dialogs.showError(ui, "", "不是有效的 APK 文件：" + file);
            return;
        }
        Logger.debug(StringKeys.get(""));
        // check filesize
        long size = ApkInfoHelper.fileSize(file);
        // 1048576000 is 1000 × 1048576 bytes, matching the 1000MB in the message; importApk uses a
        // lower limit of 838860800 (800 × 1048576).
        if (size > 1048576000L) {
            Dialogs.showError(ui, "",
                    "APK 文件不能大于 1000MB");
            return;
        }
        Logger.debug(Join.get(""));
        ApkInfo apkInfo = ApkInfoHelper.buildApkInfo(file);
        // The package whitelist applies only in multi-APK mode; otherwise any valid package goes
        // on to handleApk.
        if (isMultiApkEnabled() && !AppConfig.getMulApkRepo().contains(apkInfo.getFilePackage())) {
            Dialogs.showError(ui, "", "包名不在账号允许加固的列表中：" + apkInfo.getFilePackage());
            return;
        }
        handleApk(file, apkInfo);
    }

    @Override
    public void startApkTasks(ApkInfo apkInfo) {
        String apkId = apkInfo.getId();
        // Bitmask of extra steps: 0x04 for channel sub-APKs and 0x08 for third-party signing, so
        // both together give 0x0C.
        int taskSteps = 0x00;
        if (AppConfig.getChannelFlags() == 0x01) {
            taskSteps |= 0x04;
            apkInfo.setSubApkCount(AppConfig.getSubApks().size());
        }
        SignInfo signInfo = null;
        if (AppConfig.getSignType() == 1) {
            signInfo = AppConfig.findSignByKeystore(apkInfo.getSignMD5());
            if (signInfo != null) {
                taskSteps |= 0x08;
                // A missing key file stops the run before the scheduler registers the entry, so no
                // task starts. The status is sent to the UI and also written as a log row.
                if (!new File(signInfo.getKeyPath()).exists()) {
                    Dialogs.showError(ui, "",
                            "");
                    logTaskStatus(apkId, TaskStatus.KEY_FILE_MISSING);
                    setTaskStatus(apkId, TaskStatus.KEY_FILE_MISSING);
                    return;
                }
            } else {
                // A missing sign entry is only recorded; the run goes on without the 0x08 step and
                // without applySign.
                setTaskStatus(apkId, TaskStatus.SIGN_INFO_MISSING);
                Logger.info(TaskStatus.SIGN_INFO_MISSING.getLabel());
            }
        }
        apkInfo.setTaskSteps(taskSteps);
        String filePackage = apkInfo.getFilePackage();
        // The flag is read for every entry but is used only when applySign runs below.
        Integer signFlag = ApkInfoHelper.readSignFlag(apkInfo.getFilePath());
        // The entry must be registered before the keyed setters. restartTask comes last, after all
        // callbacks and any signing settings are in place.
        scheduler.register(apkInfo);
        scheduler.setTaskListener(apkId, new ScanCallback(this, apkId, filePackage));
        scheduler.setUploadCallback(apkId, new ApkScanTask(this, apkId, filePackage));
        scheduler.setDownloadListener(apkId, new FileCallback(this, apkId, filePackage));
        scheduler.setChannelListener(apkId, new MulApkUpdater(this, apkId, filePackage));
        scheduler.setProgressListener(apkId, new ApkCallback(this, apkId, filePackage));
        if (signInfo != null) {
            scheduler.applySign(apkId, signInfo, signFlag, false);
        }
        scheduler.restartTask(apkId);
    }

    @Override
    public void removeApks(List<String> apkIds) {
        // findApk returns null for unknown or excluded ids; the list removal then finds nothing to
        // remove, while the scheduler and the database deletes below still use the id.
        for (String apkId : apkIds) {
            scheduler.removeTask(apkId);
            ApkInfo apkInfo = findApk(apkId);
            removeApk(apkInfo);
        }
        // delete db
        String tmpDir = apkIds.toString().replace(Join.get("["), StringKeys.get("('"))
                .replace(Join.get(", "), StringKeys.get("','"))
                .replace(Join.get("]"), StringKeys.get("')"));
        // The bracket and comma replacements turn the id list's toString form into the IN list
        // that all four deletes share. Rows that point to an apkId go first, and the ApkInfo rows
        // last.
        String hql = Join.get("DELETE FROM Log WHERE apkId IN ") + tmpDir;
        DbMgr.getInstance().getDaoSession().getLogDao().rawUpdate(hql);
        hql = StringKeys.get("DELETE FROM UploadInfo WHERE id IN ") + tmpDir;
        DbMgr.getInstance().getDaoSession().getUploadInfoDao().rawUpdate(hql);
        hql = Join.get("DELETE FROM MulApk WHERE apkId IN ") + tmpDir;
        DbMgr.getInstance().getDaoSession().getMulApkDao().rawUpdate(hql);
        hql = StringKeys.get("DELETE FROM ApkInfo WHERE id IN ") + tmpDir;
        DbMgr.getInstance().getDaoSession().getApkInfoDao().rawUpdate(hql);
    }

    @Override
    public void clear() {
        // Affects only memory and the scheduler; no database rows are removed.
        apkInfos.clear();
        scheduler.cancelAll();
    }

    @Override
    public void logApkEvent(String apkId) {
        ApkInfo apkInfo = findApk(apkId);
        // Writes a RETRY row before restarting. The id must name a cached, non-excluded entry,
        // because its fields are read here.
        Log record = new Log(0, apkInfo.getId(), DateUtil.now(), TaskStatus.RETRY.getLabel(), Integer.valueOf(0));
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(record);
        startApkTasks(apkInfo);
    }

    @Override
    public boolean hasRunningTask() {
        // Only scheduler ids with a cached entry count, so a registered id whose entry is gone or
        // excluded never keeps this true.
        for (String apkId : scheduler.getTaskIds()) {
            ApkInfo apkInfo = findApk(apkId);
            if (apkInfo != null) {
                int taskStatus = apkInfo.getTaskstatus();
                if (!StatusUtil.isFinished(taskStatus)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断文件是否是apk，符合则读取信息并存入数据库
     */
    public void importApk(String fileName) {
        Logger.info(Join.get(""));
        // Headless path: each rejection is logged and followed by SystemInfo.exit instead of a
        // dialog.
        if (!ApkFileChecker.isValidApk(fileName)) {
            Logger.info(StringKeys.get(""));
            SystemInfo.exit();
        }
        long size = ApkInfoHelper.fileSize(fileName);
        if (size > 838860800L) {
            Logger.info(Join.get(""));
            SystemInfo.exit();
        }
        //创建一个文件夹
        File outDir = new File(AppConfig.getOutputDir());
        // Creates the output directory when it is missing; if mkdirs fails the process exits.
        if (!outDir.exists()) {
            if (!outDir.mkdirs()) {
                SystemInfo.exit();
            }
        }

        ApkInfo apkInfo = ApkInfoHelper.buildApkInfo(fileName);
        boolean checkToken = apkInfo.getSignType() == ApkInfo.SIGN_TYPE.UNSIGN;
        boolean checkSign = apkInfo.getSignType() == ApkInfo.SIGN_TYPE.DEBUG_SIGN;
        boolean hasSign = checkToken || checkSign;
        if (hasSign) {
            // Signing needs at least one stored sign entry, otherwise the import exits.
            if (AppConfig.getSignInfos().size() == 0) {
                Logger.info(StringKeys.get(""));
                SystemInfo.exit();
            }

            startSigning(fileName, apkInfo);
        } else {
            // Unlike handleApk, this branch starts tasks without checking that a matching
            // third-party sign entry exists.
            addToCache(apkInfo);
            // save to db
            DbMgr.getInstance().getDaoSession().getApkInfoDao().insertOrReplace(apkInfo);
            Logger.info(Join.get(""));
            startApkTasks(apkInfo);
            return;
        }
    }

    public void startSigning(String filePath, ApkInfo apkInfo) {
        // Does nothing when no sign entries exist. A debug-signed file must pass verifySign first,
        // and a failure shows an error and stops.
        if (AppConfig.getSignInfos().size() > 0) {
            if (apkInfo.getSignType() == ApkInfo.SIGN_TYPE.DEBUG_SIGN) {
                try {
                    ApkInfoHelper.verifySign(filePath);
                } catch (Exception e) {
                    Dialogs.showError(ui, "", StringKeys.get(""));
                    return;
                }
            }
            SignInfo defaultSignInfo = AppConfig.findCurrentSign();
            // No current sign entry means the file stays unsigned and nothing further happens for
            // it here.
            if (defaultSignInfo == null) {
                return;
            }
            // The same path is passed as both input and output. SignStartCallback receives the
            // path, the entry and the sign entry to carry on after signing.
            SignerManager.getInstance().sign(apkInfo.getId(), filePath, filePath,
                    defaultSignInfo, true, AppPaths.signDir, new SignStartCallback(this, filePath, apkInfo, defaultSignInfo));
        }
    }

    public boolean containsApk(String id) {
        // Unlike findApk, this does not skip excluded ids.
        for (ApkInfo apk : apkInfos) {
            if (apk.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void addToCache(ApkInfo apkInfo1) {
        // Locking the list makes the duplicate check and the add one step for other code that
        // locks it; a second entry with the same id is dropped and the first is kept.
        synchronized (apkInfos) {
            for (ApkInfo apk : apkInfos) {
                if (apk.getId().equals(apkInfo1.getId())) {
                    return;
                }
            }
            apkInfos.add(apkInfo1);
        }
    }

    /**
     * 找到要添加的APK（文件）按要求判断是不是三方签名
     *
     * @param file    文件路径
     * @param apkInfo APK 的信息
     * @return 能否读取到签名信息
     */
    private boolean handleApk(String file, ApkInfo apkInfo) {
        boolean checkToken = apkInfo.getSignType() == ApkInfo.SIGN_TYPE.UNSIGN;
        boolean checkSign = apkInfo.getSignType() == ApkInfo.SIGN_TYPE.DEBUG_SIGN;
        boolean hasSign = checkToken || checkSign;
        if (hasSign) {
            // NEED_SIGN is logged before it is known whether any sign entry exists to act on it.
            insertTaskLog(apkInfo.getId(), TaskStatus.NEED_SIGN, "");
            if (AppConfig.getSignInfos().size() < 1) {
                String errorCode = "APK 未签名，请先在工具箱添加签名信息";
                // checkToken is false here only for a debug-signed file, which selects the second
                // message.
                if (!checkToken) {
                    errorCode = "APK 使用调试签名，请先在工具箱添加签名信息";
                }
                // PromptTask gets the message, path and entry and runs later on the Swing event
                // thread.
                SwingUtilities.invokeLater(new PromptTask(this, errorCode, file, apkInfo));
            } else {
                startSigning(file, apkInfo);
            }

            // false means the file went to signing or to the prompt, so it was not cached or
            // started here.
            return false;
        } else {
            addToCache(apkInfo);
            // save to db
            DbMgr.getInstance().getDaoSession().getApkInfoDao().insertOrReplace(apkInfo);
            // 判断该三方签名是否存在
            SignInfo signInfo1 = AppConfig.findSignByKeystore(apkInfo.getSignMD5());
            // With no third-party sign entry matching the file's MD5, SignVerifyTask runs on the
            // event thread instead of starting the tasks.
            if (signInfo1 == null) {
                SwingUtilities.invokeLater(new SignVerifyTask(this, apkInfo));
            } else {
                startApkTasks(apkInfo);
            }
        }
        return true;
    }

    public void setTaskStatus(String apkId, TaskStatus status) {
        // Only appends a log row with an empty message; the UI is not told, so startApkTasks calls
        // logTaskStatus separately.
        insertTaskLog(apkId, status, "");
    }

    public void insertTaskLog(String apkId, TaskStatus type, String message) {
        Integer logType = Integer.valueOf(0);
        // Both Integer fields of the row are set to 0. The text is the status label, a separator
        // from StringKeys, then the message.
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(new Log(
                logType,
                apkId,
                DateUtil.now(),
                type.getLabel() + StringKeys.get(" ") + message,
                logType
        ));
    }

    public ApkInfo findApk(String apkId) {
        for (ApkInfo apk : apkInfos) {
            // Excluded ids are never matched, so callers get null for them even when they are in
            // the list.
            if (SystemInfo.isExcluded(apk.getId())) {
                continue;
            }
            if (apk.getId().equals(apkId)) {
                return apk;
            }
        }
        return null;
    }

    private void removeApk(ApkInfo apkInfo) {
        synchronized (apkInfos) {
            apkInfos.remove(apkInfo);
        }
    }

    final void logTaskStatus(String apkId, TaskStatus type) {
        // Forwards to notifyStatus with an empty message and writes nothing to the database.
        notifyStatus(apkId, type, "");
    }

    /**
     * 是否使用三方签名且能找到对应的签名信息
     */
    final boolean isSignReady(String apkId) {
        // Returns true only when the sign type is 1, the entry is found and a sign entry matches
        // its MD5. Any other sign type returns false at once.
        boolean thirdPartySign = AppConfig.getSignType() == 1;
        if (thirdPartySign) {
            ApkInfo apkInfo = findApk(apkId);
            if (apkInfo == null) {
                Logger.info(StringKeys.get(""));
                return false;
            }
            Logger.info(apkInfo.getSignMD5());
            SignInfo signInfo = AppConfig.findSignByKeystore(apkInfo.getSignMD5());
            if (signInfo == null) {
                Logger.info(Join.get(""));
                return false;
            }
        }

        return thirdPartySign;
    }

    final void notifyStatus(String apkId, TaskStatus statu, String message) {
        Logger.info(statu.getLabel() + message);
        // When the verified flag is set, the status is only logged and no UI update is queued.
        if (ApiConstants.isVerified) {
            return;
        }
        SwingUtilities.invokeLater(new ApkStatusUpdater(this, apkId, statu, message));
    }

    private void recordStatus(String apkId, TaskStatus status) {
        insertUploadRecord(apkId, status, "");
    }

    final void insertUploadRecord(String apkId, TaskStatus type, String message) {
        Integer logType = Integer.valueOf(0);
        // Replaces any stored UploadInfo row with the same key using the status code, then appends
        // a Log row with the label and message.
        DbMgr.getInstance().getDaoSession().getUploadInfoDao().insertOrReplace(new UploadInfo(
                apkId,
                DateUtil.now(),
                type.getCode(),
                "",
                logType,
                ""
        ));
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(new Log(
                logType,
                apkId,
                DateUtil.now(),
                type.getLabel() + StringKeys.get(" ") + message,
                logType
        ));
    }

    final void checkAndNotify() {
        // The output-path check is queued only once no cached, scheduled entry has an unfinished
        // status.
        if (!hasRunningTask()) {
            SwingUtilities.invokeLater(new OutputPathCheck(this));
        }
    }

    final int countMulApks(String apkId) {
        // Counts rows whose status is in the half-open range [MUL_APK_PROCESSING, FAILED); a null
        // list counts as 0.
        int start = TaskStatus.MUL_APK_PROCESSING.getCode();
        int end = TaskStatus.FAILED.getCode();
        List<MulApk> mulApks = DbMgr.getInstance().getDaoSession().getMulApkDao().queryBuilder().where(
                MulApkDao.Properties.apkId.eq(apkId),
                MulApkDao.Properties.status.ge(start),
                MulApkDao.Properties.status.lt(end)
        ).list();
        if (mulApks != null) {
            return mulApks.size();
        }
        return 0;
    }

    final int countPendingMulApks(String apkId) {
        int start = TaskStatus.MUL_APK_PROCESSING.getCode();
        // Same as countMulApks, except the range ends before MUL_APK_FAILED.
        int end = TaskStatus.MUL_APK_FAILED.getCode();
        List<MulApk> mulApks = DbMgr.getInstance().getDaoSession().getMulApkDao().queryBuilder().where(
                MulApkDao.Properties.apkId.eq(apkId),
                MulApkDao.Properties.status.ge(start),
                MulApkDao.Properties.status.lt(end)
        ).list();
        if (mulApks != null) {
            return mulApks.size();
        }
        return 0;
    }

    final int queryApkStatus(String apkId) {
        Integer waitForUpload = TaskStatus.WAIT_FOR_UPLOAD.getCode();
        String hql = Join.get("SELECT status FROM UploadInfo WHERE id = '") + apkId + StringKeys.get("'");
        Integer result = (Integer) DbMgr.getInstance().getDaoMaster().rawQuery(hql, new QueryCallback(this));
        // FAILED is tested first, so it maps to -1 even if its code is at or above FINISHED. Codes
        // at or above FINISHED give 1, and anything else gives 0.
        if (result.intValue() == TaskStatus.FAILED.getCode()) {
            return -1;
        }
        if (result.intValue() >= TaskStatus.FINISHED.getCode()) {
            return 1;
        }
        return 0;
    }

    final int queryTaskStatus(String apkId) {
        Integer start = TaskStatus.MUL_APK_PROCESSING.getCode();
        // Takes the highest status stored for the id. MUL_APK_FAILED maps to -1, codes at or above
        // MUL_APK_FINISHED give 1, and the rest give 0.
        String hql = StringKeys.get("SELECT MAX(status) FROM UploadInfo WHERE id = '")
                + apkId + Join.get("'");
        Integer result = (Integer) DbMgr.getInstance().getDaoMaster().rawQuery(hql, new CountCallback(this));
        if (result.intValue() == TaskStatus.MUL_APK_FAILED.getCode()) {
            return -1;
        }
        if (result.intValue() >= TaskStatus.MUL_APK_FINISHED.getCode()) {
            return 1;
        }
        return 0;
    }
}
