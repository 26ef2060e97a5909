package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.result.IdResult;
import com.qihoo.jiagu.api.result.extra.CodeResult;
import com.qihoo.jiagu.bean.scan.ScanApkInfo;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.task.TaskManager;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.HashUtil;
import com.qihoo.jiagu.zip.Phase;
import com.qihoo.jiagu.zip.RequestFactory;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import org.jdesktop.observablecollections.ObservableCollections;
import org.json.JSONObject;

/**
 * The scan manager: uploads APKs for a security scan, follows each scan until the service has its verdict, lists the
 * user's scans, fetches their PDF reports and deletes them. Rows being uploaded or scanned come before the listed ones.
 */
public class Uploader {
    static Component TITLE;
    static final List<ScanApkInfo> scanResults = ObservableCollections.observableList(new ArrayList<>());
    static Uploader scanMonitor;
    private final Map<String, ScanApkInfo> uploads = new ConcurrentHashMap<>();
    private final Map<String, TaskManager> tasks = new ConcurrentHashMap<>();

    public Uploader(Component parent) {
        TITLE = parent;
        scanMonitor = this;
    }

    public List<ScanApkInfo> getItems() {
        List<ScanApkInfo> all = new ArrayList<>(uploads.values());
        all.addAll(scanResults);
        return all;
    }

    /** Reads the user's scans from the service. */
    public void load() {
        RequestBuilder2.postCode(new ScanResultLoader(this, new CodeResult()));
    }

    /** Hands an APK to the scan: a row for it, then its upload. */
    public void addPath(String path) {
        ApkInfo apk;
        try {
            apk = ApkInfoHelper.buildApkInfo(path);
        } catch (IllegalArgumentException e) {
            Dialogs.showError(TITLE, "", "不是有效的 APK 文件：" + path);
            return;
        }
        ScanApkInfo info = new ScanApkInfo();
        info.setId(HashUtil.hash((path + DateUtil.now()).getBytes()));
        info.setFileName(new File(path).getName());
        info.setFilePath(path);
        info.setFileMD5(apk.getFileMD5());
        info.setFilePackage(apk.getFilePackage());
        info.setVersion(apk.getVersion());
        info.setFileDate(DateUtil.now());
        uploads.put(info.getId(), info);
        TaskManager task = new TaskManager(info.getId());
        task.setScanInfo(info);
        task.setPackageName(apk.getFilePackage());
        task.setTaskListener(new UploadCallback(this, info.getId(), apk.getFilePackage()));
        tasks.put(info.getId(), task);
        task.start();
    }

    public ScanApkInfo findTask(String id) {
        for (ScanApkInfo info : getItems()) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    /** Follows the scan of an uploaded APK until the service has its verdict, then lists it. */
    void addFile(String id) {
        ScanApkInfo row = findTask(id);
        Thread poll = new Thread(() -> {
            int status = 0;
            while (status < 2) {
                try {
                    Thread.sleep(3000);
                    HttpRequest request = RequestFactory.createRequest();
                    request.add("scanId", row.getScanId());
                    JSONObject answer = new JSONObject(ApiConfig.createRequester().execute(HttpMethod.GET, "/api/scan/getStatus", request).getBody());
                    JSONObject data = answer.optJSONObject("data");
                    status = answer.optInt("code", -1) != 0 ? 3 : data.optInt("status");
                    tasks.get(id).showStatus(answer.optInt("code", -1) != 0 ? answer.optString("message") : data.optString("message"));
                    if (status == 3) {
                        setPhaseMessage(id, Phase.RESULT, answer.optInt("code", -1) != 0 ? answer.optString("message") : data.optString("message"));
                    }
                } catch (Exception e) {
                    status = 3;
                    setPhaseMessage(id, Phase.RESULT, String.valueOf(e.getMessage()));
                }
            }
            if (status == 2) {
                uploads.remove(id);
                tasks.remove(id);
                SwingUtilities.invokeLater(this::load);
            }
        });
        poll.setDaemon(true);
        poll.start();
    }

    /** Asks for the PDF report of a listed scan; it is saved into the output folder. */
    public void downloadReport(String id) {
        ScanApkInfo row = findTask(id);
        TaskManager task = new TaskManager(id);
        task.setScanInfo(row);
        task.setCallback(new DownloadCallback2(this, id, row.getFilePackage()));
        task.setDownloadListener(new FileUploadListener(this, id, reportPath(row)));
        tasks.put(id, task);
        task.download();
    }

    public String reportPath(ScanApkInfo row) {
        return new File(AppConfig.getOutputDir(), row.getFileName().replaceAll("\\.apk$", "") + "_report.pdf").getPath();
    }

    void handleResult(String fileId, String url) {
        tasks.get(fileId).downloadFile(url, reportPath(findTask(fileId)));
    }

    /** The report is saved: offer to open the output folder. */
    void cleanup(String path) {
        SwingUtilities.invokeLater(new OutputPathChecker(this, "扫描报告已保存到 " + path + "，打开输出目录？", AppConfig.getOutputDir()));
    }

    /** Deletes scans at the service, then lists what is left. */
    public void delete(List<String> ids) {
        for (String id : ids) {
            RequestBuilder2.postWithId(Integer.parseInt(id), new HttpCallback<IdResult>(new IdResult()) {
                @Override
                public void onSuccess(IdResult result) {
                    load();
                }
            });
        }
    }

    /** Shows a phase in the row of id; a phase without text leaves the row as it is. */
    void savePhase(String id, Phase phase, String message) {
        SwingUtilities.invokeLater(() -> {
            ScanApkInfo row = findTask(id);
            if (row != null && !phase.getStaValue().isEmpty()) {
                row.setStatus(phase.getStatus());
                row.setStaValue(phase.getStaValue() + (message == null || message.isEmpty() ? "" : " " + message));
            }
        });
    }

    void updatePhase(String id, Phase phase) {
        savePhase(id, phase, "");
    }

    void setPhaseMessage(String id, Phase phase, String message) {
        savePhase(id, phase, message);
    }

    void logPhase(String id, Phase phase, String message) {
        savePhase(id, phase, message);
    }

    void updateState(String id, Phase phase) {
        savePhase(id, phase, "");
    }

    /** Keeps a phase in the task log of id. */
    void notifyPhase(String id, Phase phase, String message) {
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(new Log(0, id, DateUtil.now(), phase.name() + " " + message, 0));
    }

    void notifyPhase(String id, Phase phase) {
        notifyPhase(id, phase, "");
    }

    void recordPhase(String id, Phase phase) {
        notifyPhase(id, phase, "");
    }
}
