/*
 * Drives one APK through a protection pipeline keyed by apkId: an upload check whose returned key
 * starts an encrypt task, a file upload, status polling, download of the protected APK,
 * per-channel packing and signing. init supplies the file data and setProgress supplies the
 * progress value. dispatchState maps that value to the next step, and restart and resume re-enter
 * through it. Channel outputs and the base output are stored as MulApk rows, whose status decides
 * what packing or signing runs. The pollers, the cached encrypt tasks and pendingIds hold the work
 * in flight so that cancelById and cancel can reach it.
 */
package com.qihoo.jiagu.task;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.response.BaseResponse;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.api.response.UploadCheckResponse;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.ChannelInfo;
import com.qihoo.jiagu.db.MulApk;
import com.qihoo.jiagu.db.MulApkDao;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.sign.SignerManager;
import com.qihoo.jiagu.zip.ApkFileChecker;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.MulApkStatus;
import com.qihoo.jiagu.zip.StateMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ApkTask implements ApkTaskHandle {

    /**
     * Every put shown uses apkId as the key. cancel removes the entry, while cancelById only
     * cancels the poller and leaves it in the map.
     */
    private HashMap<String, TaskPoller> pollers = new HashMap<>();
    /**
     * Encrypt tasks built by loadBean, keyed by apkId like pollers so that both cancel paths can
     * find them.
     */
    private HashMap<String, com.qihoo.jiagu.bean.protect.encrypt.EncryptTask> cachedBeans = new HashMap<>();
    private com.qihoo.jiagu.api.transfer.engine.Downloader downloader;
    private com.qihoo.jiagu.api.transfer.engine.Uploader uploader;
    private SignerManager packer;
    private com.qihoo.jiagu.sdk.SdkManager sdkManager;
    /**
     * Once steps exceeds this value (5 or more), output names use altName as the prefix instead of
     * apkName.
     */
    public static final int STEP_THRESHOLD = 4;
    int steps;
    String apkName;
    String filePath;
    String altName;
    String fileMd5;
    String appName;
    String apkId;
    com.qihoo.jiagu.api.listener.task.TaskListener notifier;
    /**
     * Raw value stored by setProgress; dispatchState passes it through StateMapper.toStep before
     * choosing a step.
     */
    int state;
    String packageKey;
    String version;
    /**
     * Ids of channel pack jobs started by stopTask and handleChannelApks. cancelById and cancel
     * walk this set so those jobs stop along with the main task; nothing here ever removes an
     * entry.
     */
    Set<String> pendingIds;
    /**
     * Holds the useCache argument of setSignOptions, while signFlag holds the scheme; both are
     * passed unchanged to every sign call.
     */
    Boolean signed;
    Integer signFlag;
    SignInfo signInfo = null;
    HttpCallback<TaskStatusResponse> taskCallback;
    com.qihoo.jiagu.sign.SignListener errorListener;
    com.qihoo.jiagu.sdk.SdkCallback sdkCallback;
    /**
     * Serves as the listener for downloadFile and as the receiver of notifyStep results.
     */
    com.qihoo.jiagu.net.download.listener.DownloadListener keyProvider;

    /**
     * Stops every job tied to this task but keeps it registered: the uploader, downloader,
     * managers and local maps get cancel rather than remove, unlike in cancel. Each pending
     * channel id is cancelled in both sdkManager and packer.
     */
    public void cancelById(String apkId) {
        this.uploader.cancel(apkId);
        this.downloader.cancel(apkId, false);
        TaskPoller poller = this.pollers.get(apkId);
        if (poller != null) {
            poller.cancel();
        }
        com.qihoo.jiagu.bean.protect.encrypt.EncryptTask bean = this.cachedBeans.get(apkId);
        if (bean != null) {
            bean.cancel();
        }
        this.sdkManager.cancel(apkId);
        this.packer.cancel(apkId);
        for (String id : this.pendingIds) {
            this.sdkManager.cancel(id);
            this.packer.cancel(id);
        }
    }
    /**
     * ProtectCallback calls this with the key from a successful upload check. It builds an encrypt
     * task for filePath under the configured work dir and caches it under apkId so that cancelling
     * the task reaches it.
     */
    public void loadBean(String key) {
        File file = new File(filePath);
        try {
            com.qihoo.jiagu.bean.protect.encrypt.EncryptTask bean = com.qihoo.jiagu.bean.protect.encrypt.KeyStrings.create(
                    file,
                    key,
                    new EncryptListener(this),
                    new com.qihoo.jiagu.bean.protect.encrypt.EncryptConfig(AppConfig.getWorkDir()),
                    new com.qihoo.jiagu.bean.protect.encrypt.EncryptOptions());
            cachedBeans.put(apkId, bean);
        }catch (Exception e) {
            // Any failure while creating the encrypt task is reported with code 8001 and the final
            // flag true.
            notifier.notifyError(apkId, 8001, e.getMessage(), true);
        }
    }

    /**
     * Only apkId and state are set here. filePath, version, md5, app name and the name prefixes
     * stay null until init, and buildOutputPath and the upload steps read them.
     */
    public ApkTask(String appID) {
        this.apkId = appID;
        this.state = 0;
        this.downloader = com.qihoo.jiagu.api.transfer.DownloaderFactory.create(com.qihoo.jiagu.api.transfer.DownloaderType.DEFAULT);
        this.uploader = com.qihoo.jiagu.api.transfer.UploaderFactory.create(com.qihoo.jiagu.api.transfer.UploaderType.DEFAULT);
        this.packer = SignerManager.getInstance();
        this.sdkManager = com.qihoo.jiagu.sdk.SdkManager.getInstance();
        this.pendingIds = new HashSet<>();
    }

    /**
     * The poller is registered before polling begins so that cancel can find it while poll is
     * still running. Because poll sleeps and repeats on the calling thread, this returns only
     * after polling ends or is cancelled.
     */
    public String startPolling(HttpCallback<TaskStatusResponse> callback) {
        TaskPoller poller = new TaskPoller();
        this.pollers.put(apkId, poller);
        poller.poll(packageKey, callback);
        return apkId;
    }

    /**
     * Joins the prefix, the base file name, a separator, the version and a suffix, with the
     * separator and suffix taken from StringPool or ProtectStrings. With steps 4 the prefix is
     * apkName; with steps 5 it is altName. The prefix is joined directly to the file name with
     * nothing added between them.
     */
    private String buildOutputPath() {
        String prefix = apkName;
        if (steps > STEP_THRESHOLD){
            prefix = altName;
        }
        String filename = new File(filePath).getName();
        String suffix = com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(".apk");
        // Drops the last four characters when the file name, compared in lower case, ends with the
        // decoded suffix. A name exactly four characters long is kept whole.
        if (filename.toLowerCase().endsWith(suffix) && filename.length() != 4) {
            filename = filename.substring(0, filename.length() - 4);
        }
        String outputPath = prefix + filename + com.qihoo.jiagu.res.strings.StringPool.decode("_") + version + com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("_jiagu.apk");
        return outputPath;
    }

    /**
     * Deletes any earlier file at the output path, then downloads to that path. The given key goes
     * in the argument where startTask passes its endpoint path. The job is registered under apkId
     * and reports to keyProvider.
     */
    public String downloadFile(String key) {
        String savePath = buildOutputPath();
        File parent = new File(savePath);
        if (parent.exists()) {
            parent.delete();
        }
        String outputPath = buildOutputPath();
        HttpRequest request = new HttpRequest();
        this.downloader.download(
                HttpMethod.GET,
                apkId,
                key,
                outputPath,
                request,
                keyProvider);
        return apkId;
    }

    public void restart() {
        dispatchState();
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The result can be fetched: the download listener takes it from here. */
    void notifyStep(String message) {
        // Sends code 0 with the final flag true, so this path reports a finished result and never
        // an error.
        keyProvider.onResult(apkId, 0, message, true);
    }

    public void resume(String apkID) {
        dispatchState();
    }

    /**
     * Posts packageKey and leaves the reply to StepResultCallback; dispatchState runs this for
     * step 3.
     */
    public void requestChannels() {
        RequestBuilder2.postSingle(packageKey,
                new StepResultCallback(this, new BaseResponse()));
    }

    /**
     * Sends an upload check rather than the file itself: the md5, the size read from filePath and
     * a fixed value 4. ProtectCallback turns a zero reply code into loadBean with the returned
     * key.
     */
    public void uploadFile() {
        long fileSize = ApkInfoHelper.getFileSize(filePath);
        RequestBuilder2.checkUpload(
                fileMd5,
                fileSize,
                4,
                new ProtectCallback(this, new UploadCheckResponse()));
    }

    public void queryStatus() {
        // Requests a key for this md5 and app name; ApkKeyCallback handles the reply with this
        // task.
        RequestBuilder2.requestKey(fileMd5, appName, (HttpCallback) new ApkKeyCallback(this, new UploadCheckResponse()));
    }

    @Override
    public void finish() {
        // Uploads the original file at filePath to the protection start endpoint under the field
        // name file, with md5 and app name as parameters. The upload is registered under apkId so
        // that cancel can find it, and CallbackForwarder relays its outcome to this task.
        HttpRequest request = com.qihoo.jiagu.zip.RequestFactory.createRequest();
        request.addParam(com.qihoo.jiagu.res.strings.StringPool.decode("md5"), fileMd5);
        request.addParam(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("appName"), appName);
        this.uploader.upload(
                apkId,
                "/web/protection/start",
                request,
                "file",
                filePath,
                new CallbackForwarder(this));
    }

    @Override
    public void startTask() {
        // Downloads the protected APK for packageKey to the same path that buildOutputPath gives
        // every later packing and signing step. Any existing file at that path is deleted first.
        String dest = buildOutputPath();
        File parent = new File(dest);
        if (parent.exists()) {
            parent.delete();
        }
        HttpRequest request = new HttpRequest();
        request.addParam(com.qihoo.jiagu.res.strings.StringPool.decode("key"), packageKey);
        this.downloader.download(
                HttpMethod.GET,
                apkId,
                "/web/protection/download",
                buildOutputPath(),
                request,
                new DelegatingFileListener(this));
    }

    @Override
    public void processById(String id) {
        // Returns at once until setSignOptions has supplied signing info. Otherwise it signs the
        // PACKED row with this id if one exists, or the main output file if not.
        if (signInfo == null) {
            return;
        }
        DbMgr mgr = DbMgr.getInstance();
        MulApk mulApk = mgr.getDaoSession().getMulApkDao().queryBuilder()
                .where(
                        MulApkDao.Properties.Id.eq(id),
                        MulApkDao.Properties.status.eq(MulApkStatus.PACKED.getValue()))
                .unique();
        if (mulApk != null) {
            processApk(mulApk);
        } else {
            handleSingleApk();
        }
    }

    @Override
    public void init(ApkInfo info, String channel, String title) {
        // Copies the file path, version, md5, app name and step count from the stored ApkInfo. The
        // channel argument becomes the default output prefix, and title becomes the prefix used
        // once steps exceeds STEP_THRESHOLD.
        this.filePath = info.getFilePath();
        this.version = info.getVersion()
                .replace(com.qihoo.jiagu.res.strings.StringPool.decode(""), "")
                .replace(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(""), "")
                .replace(com.qihoo.jiagu.res.strings.StringPool.decode(""), "")
                .replace(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(""), "")
                .replace(com.qihoo.jiagu.res.strings.StringPool.decode(""), "")
                .replace(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(""), "")
                .replace("", "");
        this.apkName = channel;
        this.altName = title;
        this.steps = info.getTaskSteps();
        this.fileMd5 = info.getFileMD5();
        this.appName = info.getApp_name();
    }

    @Override
    public void dispatchState() {
        // Steps 0 to 2 start the upload check, 3 requests channels, 4 signs, 5 packs channel APKs,
        // 6 and 7 do nothing, and any other value is only logged. For example, a progress value
        // that toStep maps to 5 makes restart call handleChannelApks.
        switch (StateMapper.toStep(this.state)) {
            case 0:
            case 1:
            case 2:
                uploadFile();
                break;

            case 3:
                requestChannels();
                break;

            case 4:
                processMulApks();
                break;

            case 5:
                handleChannelApks();
                break;

            // Steps 6 and 7 are listed so that they skip the log line used for unknown steps.
            case 6:
            case 7:
                break;

            default:
                Logger.log(com.qihoo.jiagu.res.strings.StringPool.decode(""));
                break;
        }
    }

    @Override
    public void setOutputListener(com.qihoo.jiagu.sign.SignListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setTaskCallback(HttpCallback<TaskStatusResponse> callback) {
        this.taskCallback = callback;
    }

    @Override
    public void release() {
        resume(apkId);
    }

    private void handleChannelApks() {
        // Resumes channel packing by loading this task's rows whose status is below PACKED. The
        // base row that stopTask writes is PACKED, so only channel rows come back. Each row is
        // packed again under its stored name and channel settings, and with no rows it falls back
        // to stopTask to create the rows and start from scratch.
        List<MulApk> manager = DbMgr
                .getInstance()
                .getDaoSession()
                .getMulApkDao()
                .queryBuilder()
                .where(MulApkDao.Properties.apkId.eq(apkId),
                        MulApkDao.Properties.status.lt(MulApkStatus.PACKED.getValue()))
                .list();
        String packedApkPath = buildOutputPath();
        // An invalid main output stops here before any pack starts; sdkCallback, if set, gets the
        // error with the path.
        if (!ApkFileChecker.isValid(packedApkPath)) {
            if (sdkCallback != null) {
                sdkCallback.onError(apkId,
                        packedApkPath,
                        "APK解析失败，无法通过aapt检测。请检查应用是否可以正常安装运行");
            }
            return;
        }
        if (manager == null || manager.size() == 0) {
            stopTask();
        } else {
            for (MulApk mulApk : manager) {
                ChannelInfo channel = AppConfig.findChannel(mulApk.getChannelID());
                // Recorded before pack starts so that cancelById and cancel can reach the job
                // while it runs.
                pendingIds.add(mulApk.getId());
                sdkManager.pack(mulApk.getId(),
                        packedApkPath,
                        mulApk.getName(),
                        channel.getChannelKey(),
                        channel.getChannelName(),
                        channel.getChannelValue(),
                        sdkCallback);
            }
        }
    }

    @Override
    public void start() {
        // taskCallback must be set through setTaskCallback first; otherwise poll runs with a null
        // callback and reports nothing.
        startPolling(taskCallback);
    }

    @Override
    public void setSignOptions(SignInfo sign, Integer scheme, Boolean useCache) {
        this.signInfo = sign;
        this.signed = useCache;
        this.signFlag = scheme;
    }

    @Override
    public void stop() {
        cancelById(apkId);
    }

    @Override
    public void setNotifier(com.qihoo.jiagu.api.listener.task.TaskListener notifier) {
        this.notifier = notifier;
    }

    @Override
    public void pause() {
        requestChannels();
    }

    @Override
    public void setSdkCallback(com.qihoo.jiagu.sdk.SdkCallback callback) {
        this.sdkCallback = callback;
    }

    @Override
    public void stopTask() {
        // Recomputes the prefix and base name the way buildOutputPath does, because channel names
        // need them as separate pieces.
        String prefix = apkName;
        if (steps > STEP_THRESHOLD){
            prefix = altName;
        }
        String filename = new File(filePath).getName();
        String suffix = com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(".apk");
        if (filename.toLowerCase().endsWith(suffix) && filename.length() != 4) {
            filename = filename.substring(0, filename.length() - 4);
        }
        String unsignedApkPath = buildOutputPath();
        if (!ApkFileChecker.isValid(unsignedApkPath)) {
            if (sdkCallback != null) {
                sdkCallback.onError(
                        apkId, unsignedApkPath,
                        "APK解析失败，无法通过aapt检测。请检查应用是否可以正常安装运行");
            }
            return;
        }

        // A copy of the configured channels, walked twice below. Both walks use the same filter
        // and order, so the n-th enabled channel gets the same number, name and id in its row and
        // in its pack job.
        ArrayList<ChannelInfo> enabledChannels = new ArrayList<>();
        enabledChannels.addAll(AppConfig.getChannels());
        // Numbers count enabled channels only. With channels A enabled, B disabled and C enabled,
        // A gets 1 and C gets 2.
        int idx = 1;
        for (ChannelInfo info : enabledChannels) {
            if (info.getCurkey() == 1) {
                String packedName = prefix + filename
                        + com.qihoo.jiagu.res.strings.StringPool.decode("_")
                        + version
                        + com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("_")
                        + idx
                        + com.qihoo.jiagu.res.strings.StringPool.decode("_")
                        + info.getChannelName()
                                .replace(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(""), "")
                                .replace(com.qihoo.jiagu.res.strings.StringPool.decode(""), "")
                        + com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("_jiagu.apk");
                MulApk pendingApk = new MulApk();
                // The row id is apkId followed directly by the channel id, for example apkId 42
                // and channel id 7 give 427. The second loop passes the same id to pendingIds and
                // to pack.
                pendingApk.setId(apkId + info.getId());
                pendingApk.setDate(DateUtil.now());
                pendingApk.setApkId(apkId);
                pendingApk.setChannelID(info.getId());
                pendingApk.setStatus(com.qihoo.jiagu.zip.MulApkStatus.WAITING.getValue());
                pendingApk.setName(packedName);
                // insertOrReplace means running stopTask again overwrites rows with the same id
                // instead of adding duplicates.
                DbMgr.getInstance().getDaoSession().getMulApkDao().insertOrReplace(pendingApk);
                idx++;
            }
        }

        // The base row uses apkId itself as its id, an empty channel id and the PACKED status, and
        // stores the unsigned file path as its name. Because it is PACKED, processById(apkId)
        // finds and signs it.
        MulApk baseApk = new MulApk();
        baseApk.setId(apkId);
        baseApk.setDate(DateUtil.now());
        baseApk.setApkId(apkId);
        baseApk.setChannelID("");
        baseApk.setStatus(com.qihoo.jiagu.zip.MulApkStatus.PACKED.getValue());
        baseApk.setName(unsignedApkPath);
        DbMgr.getInstance().getDaoSession().getMulApkDao().insertOrReplace(baseApk);

        com.qihoo.jiagu.zip.Reporter.report(
                1004, 14, "",apkId);

        // All rows are written before the first pack job starts, so the database lists every
        // channel job before any of them runs.
        if (sdkCallback != null) {
            sdkCallback.onStart(apkId,
                    new File(unsignedApkPath).getName());
        }

        int count = 1;
        for (ChannelInfo info : enabledChannels) {
            if (info.getCurkey() == 1) {
                pendingIds.add(apkId + info.getId());
                com.qihoo.jiagu.zip.Reporter.report(
                        1004,
                        14,
                        "",
                        apkId + info.getId());
                String packedName = prefix + filename
                        + com.qihoo.jiagu.res.strings.StringPool.decode("_")
                        + version
                        + com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("_")
                        + count
                        + com.qihoo.jiagu.res.strings.StringPool.decode("_")
                        + info.getChannelName()
                                .replace(com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode(""),"")
                                .replace(com.qihoo.jiagu.res.strings.StringPool.decode(""),"")
                        + com.qihoo.jiagu.bean.protect.common.ProtectStrings.decode("_jiagu.apk");
                sdkManager.pack(
                        apkId + info.getId(),
                        unsignedApkPath,
                        packedName,
                        info.getChannelKey(),
                        info.getChannelName(),
                        info.getChannelValue(),
                        sdkCallback);
                count++;
            }
        }
    }


    @Override
    public void cancel() {
        this.uploader.remove(apkId);
        this.downloader.remove(apkId, false);
        TaskPoller poller = this.pollers.get(apkId);
        if (poller != null) {
            pollers.remove(apkId);
            poller.cancel();
        }
        com.qihoo.jiagu.bean.protect.encrypt.EncryptTask cached = this.cachedBeans.get(apkId);
        if (cached != null) {
            cachedBeans.remove(apkId);
            cached.cancel();
        }
        this.sdkManager.remove(apkId);
        this.packer.remove(apkId);
        for (String id : this.pendingIds) {
            this.sdkManager.remove(id);
            this.packer.remove(id);
        }
    }

    @Override
    public void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public void setProgress(int progress) {
        this.state = progress;
    }

    @Override
    public void setKeyProvider(com.qihoo.jiagu.net.download.listener.DownloadListener keyProvider) {
        this.keyProvider = keyProvider;
    }

    private void processMulApks() {
        // Step 4 returns at once when no signing info is set. Otherwise it signs every row of this
        // task whose status is at least SIGNING and below SIGNED, or the main output when there is
        // no such row.
        if (signInfo == null) {
            return;
        }
        List<MulApk> manager = DbMgr
                .getInstance()
                .getDaoSession()
                .getMulApkDao()
                .queryBuilder()
                .where(MulApkDao.Properties.apkId.eq(apkId),
                        MulApkDao.Properties.status.ge(MulApkStatus.SIGNING.getValue()),
                        MulApkDao.Properties.status.lt(MulApkStatus.SIGNED.getValue()))
                .list();
        if (manager == null || manager.size() == 0) {
            handleSingleApk();
        } else {
            for (MulApk mulApk : manager) {
                processApk(mulApk);
            }
        }
    }

    private void processApk(MulApk mulApk) {
        // The row is marked SIGNING and saved before the file check, so it shows SIGNING even when
        // the check fails and no sign job starts. The sign job runs under the row id, and its
        // output name is apkName joined to the input file's name.
        mulApk.setStatus(MulApkStatus.SIGNING.getValue());
        DbMgr.getInstance().getDaoSession().getMulApkDao().update(mulApk);
        String inputPath = mulApk.getName();
        if (!ApkFileChecker.isValid(inputPath)) {
            if (this.errorListener != null) {
                this.errorListener.onError(apkId, inputPath,
                        "APK解析失败，无法通过aapt检测。请检查应用是否可以正常安装运行");
            }
            return;
        }
        String outputName = new File(inputPath).getName();
        packer.sign(
                mulApk.getId(),
                inputPath,
                apkName + outputName,
                signInfo,
                signed,
                signFlag,
                errorListener);
    }

    private void handleSingleApk() {
        // Signs the main protected APK under apkId without changing any row. It does not check
        // signInfo itself; both callers return early when signInfo is null.
        String inputPath = buildOutputPath();
        if (!ApkFileChecker.isValid(inputPath)) {
            if (this.errorListener != null) {
                this.errorListener.onError(apkId, inputPath,
                        "APK解析失败，无法通过aapt检测。请检查应用是否可以正常安装运行");
            }
            return;
        }
        String outputName = new File(inputPath).getName();
        packer.sign(
                apkId,
                inputPath,
                apkName + outputName,
                signInfo,
                signed,
                signFlag,
                errorListener);
    }
}
