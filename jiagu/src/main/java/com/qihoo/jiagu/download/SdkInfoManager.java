/*
 * Keeps the SDK tasks of a run in a static observable list and drives them through a static
 * Schemes queue, mirroring them in the SdkInfo, Log and UploadInfo tables. add and restart submit
 * an entry with the output directory, attach three listeners by id and then start it. Those
 * listeners call back into notifyStatus and saveRecord to show and store each stage. removeAll
 * cancels, removes from the list and deletes the rows. findById, addToList and removeFromList lock
 * on the list.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.bean.scan.Constants;
import com.qihoo.jiagu.constant.ApiConstants;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.db.UploadInfo;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.task.Schemes;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ResultCodes;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.Strings2;
import com.qihoo.jiagu.zip.SystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jdesktop.observablecollections.ObservableCollections;

public class SdkInfoManager implements SdkRepository {

    /**
     * Static, so listeners reach it as SdkInfoManager.taskQueue; each constructor replaces both it
     * and the list with new instances.
     */
    static Schemes taskQueue;
    static List<SdkInfo> infos ; //运行期缓存

    public SdkInfoManager(MainFrame r) {
        infos = ObservableCollections.observableList(new ArrayList<>());
        taskQueue = new Schemes();
    }

    public SdkInfoManager() {
        infos = ObservableCollections.observableList(new ArrayList<>());
        taskQueue = new Schemes();
    }

    /**
     * 从界面上移除select任务
     */
    @Override
    public void removeAll(final ArrayList<String> ids) {
        // Each id is cancelled in the queue and removed from the list before any row is deleted.
        for (final String id : ids) {
            taskQueue.cancel(id);
            SdkInfo info = this.findById(id);
            removeFromList(info);
        }

        // The three replaces rewrite the list's bracketed text form into the quoted value list
        // shared by all three DELETE statements, e.g. [a, b] into ('a','b').
        String idList = ids.toString().replace(Constants.label("["), Strings2.text("('"))
                .replace(Constants.label(", "), Strings2.text("','"))
                .replace(Constants.label("]"), Strings2.text("')"));

        //从日志中删除
        DbMgr.getInstance().getDaoSession().getLogDao().rawUpdate(new StringBuilder()
                .insert(0, Constants.label("DELETE FROM Log WHERE apkId IN "))
                .append(idList)
                .toString());

        //从上传文件中删除
        DbMgr.getInstance().getDaoSession().getUploadInfoDao().rawUpdate(new StringBuilder()
                .insert(0, Strings2.text("DELETE FROM UploadInfo WHERE id IN "))
                .append(idList)
                .toString());
        // SdkInfo rows are deleted last, after their Log and UploadInfo rows.
        DbMgr.getInstance().getDaoSession().getSdkInfoDao().rawUpdate(new StringBuilder()
                .insert(0, Constants.label("DELETE FROM SdkInfo WHERE id IN "))
                .append(idList)
                .toString());
    }


    @Override
    public void addFile(String id) {

    }

    /**
     * 检查是否还有未完成的任务
     */
    @Override
    public boolean hasUnfinished() {
        // Returns true at the first queued id whose entry is in the list and whose status
        // ResultCodes.isAboveLimit rejects; ids missing from the list are ignored, and an empty
        // queue gives false.
        List<String> queueIds = taskQueue.getIds();
        for (String id : queueIds) {
            SdkInfo info = this.findById(id);
            if(info == null){
                continue;
            }
            if(ResultCodes.isAboveLimit(info.getStatus())){
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * 重新加载列表
     */
    @Override
    public void reload() {
        // The list is cleared before the query, whose rows are filtered by AppConfig's where
        // clause, ordered by rowid and handed with this manager to a DeviceInfo handler.
        infos.clear();
        StringBuilder builder = new StringBuilder();
        builder.insert(0, Constants.label("SELECT * FROM SdkInfo"));
        builder.append(AppConfig.getWhereClause()).append(Strings2.text(" ORDER BY rowid"));

        String sql = builder.toString();

        DbMgr.getInstance().getDaoMaster().rawQuery(sql, new DeviceInfo(this));

    }


    /**
     * 获取列表
     */
    @Override
    public List<SdkInfo> getAll() {
        // Returns the shared list itself, so callers see every later add, remove and clear.
        return infos;
    }


    /**
     * 清理全部内存对象
     */
    @Override
    public void clear() {
        infos.clear();
        taskQueue.clear();
    }


    /**
     * 提交请求
     */
    public void start() {
        RequestBuilder2.getDefault(new SdkInfoCallback(this, new com.qihoo.jiagu.api.model.ResponseModel()));
    }


    /**
     * Every status is logged with its stage prefix; the display update is queued on the Swing
     * event thread only while ApiConstants.isVerified is false.
     */
    final void notifyStatus(final String id, Stage stage, final String message) {
        Logger.log(stage.getPrefix() + message);
        if (!ApiConstants.isVerified) {
            SwingUtilities.invokeLater(new SdkStatusUpdater(this, id, stage, message));
        }
    }

    /**
     * Same as notifyStatus with an empty message; recordStatus below does the same for saveRecord.
     */
    final void updateStatus(String id, Stage stage) {
        this.notifyStatus(id, stage, "");
    }

    final void recordStatus(String id, Stage stage) {
        this.saveRecord(id, stage, "");
    }

    /**
     * The UploadInfo row for the id is inserted or replaced with just the stage code, while the
     * message goes only into a new Log row after the stage prefix.
     */
    final void saveRecord(String id, Stage stage, String message) {
        DbMgr.getInstance().getDaoSession().getUploadInfoDao()
                .insertOrReplace(new UploadInfo(id, DateUtil.now(), stage.getCode(), "", 0, ""));
        DbMgr.getInstance().getDaoSession().getLogDao()
                .insertWithoutSettingPk(new Log(0, id, DateUtil.now(), stage.getPrefix() + Constants.label("") + message, 0));
    }


    /** Opens the protected file of an SDK, or its folder when it is not there yet. */
    public void openFile(String id) {
        // The id must be in the list, since the result of findById is used without a null check.
        SdkInfo info = findById(id);
        File out = new File(AppConfig.getOutputDir(), info.getFileName());
        com.qihoo.jiagu.zip.FileUtils2.openFile(out.exists() ? out.getPath() : AppConfig.getOutputDir());
    }

    public void update(SdkInfo info) {
        DbMgr.getInstance().getDaoSession().getSdkInfoDao().update(info);
    }

    /**
     * 根据id查找
     */
    public SdkInfo findById(String id) {
        // Scans under the list's lock, skipping entries with blank ids, and returns the first
        // match or null.
        synchronized (infos) {
            for (SdkInfo info : infos) {
                if (SystemInfo.isBlank(info.getId())) {
                    continue;
                }
                if (info.getId().equals(id)) {
                    return info;
                }
            }
            return null;
        }
    }


    public void addToList(SdkInfo info) {
        synchronized (infos) {
            // An id already in the list leaves it unchanged, so add with an existing id keeps the
            // old object in memory while its database row is replaced.
            for (SdkInfo i : infos) {
                if (i.getId().equals(info.getId())) {
                    return;
                }
            }
            infos.add(info);
        }
    }

    private void removeFromList(SdkInfo info) {
        synchronized (infos) {
            infos.remove(info);
        }
    }

    @Override
    public void add(SdkInfo info) {
        this.addToList(info);

        DbMgr.getInstance().getDaoSession().getSdkInfoDao().insertOrReplace(info);

        final String id = info.getId();
        Logger.log(Strings2.text(""));

        // Submit first, then attach the three listeners by id, and only then start, so every
        // listener is in place before the task runs.
        taskQueue.submit(info , AppConfig.getOutputDir());
        taskQueue.addListener(id, new SdkProgressListener(this, id));
        taskQueue.addListener(id, new SendCallback(this, id));
        taskQueue.addListener(id, new DownloadCallback(this, id));
        taskQueue.start(id);
    }

    @Override
    public void restart(String id) {
        // Unlike add, nothing is written to the list or database, and the entry must already be in
        // the list, or null is submitted.
        SdkInfo info = findById(id);

        Logger.log(Strings2.text(""));
        taskQueue.submit(info , AppConfig.getOutputDir());
        taskQueue.addListener(id, new SdkProgressListener(this, id));
        taskQueue.addListener(id, new SendCallback(this, id));
        taskQueue.addListener(id, new DownloadCallback(this, id));
        taskQueue.start(id);
    }
}
