package com.qihoo.jiagu.download;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.constant.ApiConstants;
import com.qihoo.jiagu.constant.ApiUrls;
import com.qihoo.jiagu.net.transfer.util.ConfigKeys;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.db.UploadInfo;
import com.qihoo.jiagu.task.TaskRegistry;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.HashUtil;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.ResultCodes;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jdesktop.observablecollections.ObservableCollections;

public class H5InfoManager implements Repository<H5Info> {
    static List<H5Info> items;
    static TaskRegistry queue;

    @Override
    public void submit(H5Info h5Info) {
        Logger.info(ConfigKeys.lookup(""));
        String id = h5Info.getId();
        queue.addTask(h5Info, AppConfig.getOutputDir());
        queue.setTaskListener(id, new H5TaskCallback(this, id));
        queue.setStatusCallback(id, new FailureHandler(this,id));
        queue.setDownloadListener(id, new ErrorHandler(this, id));
        queue.refreshTask(id);
    }

    public H5InfoManager(MainFrame view) {
        items = ObservableCollections.observableList(new ArrayList<H5Info>());
        queue = new TaskRegistry();
    }

    @Override
    public void deleteByIds(final ArrayList<String> idsArrayList) {
        for (String id : idsArrayList) {
            queue.removeTask(id);// 移除队列
            removeFromList(findById(id));//从列表移除
        }
        String id = idsArrayList.toString().replace(ConfigKeys.lookup("["), ApiUrls.resolve("('"))
                .replace(ConfigKeys.lookup(", "), ApiUrls.resolve("','")).replace(ConfigKeys.lookup("]"), ApiUrls.resolve("')"));
        DbMgr.getInstance().getDaoSession().getLogDao().rawUpdate( ConfigKeys.lookup("DELETE FROM Log WHERE apkId IN ") + id);
        DbMgr.getInstance().getDaoSession().getUploadInfoDao().rawUpdate(ApiUrls.resolve("DELETE FROM UploadInfo WHERE id IN ") + id);
        DbMgr.getInstance().getDaoSession().getH5InfoDao().rawUpdate(ConfigKeys.lookup("DELETE FROM H5Info WHERE id IN ") + id);
    }

    @Override
    public void addFile(String apkPath) {
        Logger.info(ApiUrls.resolve(""));
        Logger.debug(ConfigKeys.lookup(""));
        if (ApkInfoHelper.fileSize(apkPath) > 20971520L) {
            Dialogs.showWarning(null, "", "H5 文件不能超过 20M");
            return;
        }

        H5Info info = new H5Info();
        info.setFileName(apkPath.substring(apkPath.lastIndexOf(File.separator) + 1));
        info.setFilePath(apkPath);
        info.setFileDate(DateUtil.now());
        info.setFileMD5(ApkInfoHelper.fileMd5(apkPath));
        info.setFileType(ApiUrls.resolve("h5"));
        info.setQid(AppConfig.getQid());
        info.setId(HashUtil.hash((info.getFileName() + info.getFileDate()).getBytes()));
        addItem(info);
        DbMgr.getInstance().getDaoSession().getH5InfoDao().insertOrReplace(info);
        submit(info);
    }

    @Override
    public boolean hasPending() {
        boolean flag = false;
        for (String id : queue.getTaskIds()) {//待处理的列表
            H5Info sdkinfo = findById(id);
            if (sdkinfo == null) continue;
            if (ResultCodes.isAboveLimit(sdkinfo.getStatus()))
                continue;
            flag = true;
            break;
        }
        return flag;
    }

    public H5InfoManager() {
        items = ObservableCollections.observableList(new ArrayList<H5Info>());
        queue = new TaskRegistry();
    }

    @Override
    public void reload() {
        items.clear();//渲染界面，走侦听
        String sql = ApiUrls.resolve("SELECT * FROM H5Info WHERE qid = '") + AppConfig.getQid() + ConfigKeys.lookup("' ORDER BY rowid");
        DbMgr.getInstance().getDaoMaster().rawQuery(sql, new ListLoader(this));
    }

    @Override
    public List<H5Info> getItems() {
        return items;
    }

    @Override
    public void clearAll() {
        items.clear();
        queue.cancelAll();
    }

    @Override
    public void submitById(String id) {
        submit(findById(id));
    }

    private void removeFromList(H5Info info) {
        synchronized (items) {
            items.remove(info);
        }
    }

    public H5Info findById(String id) {
        synchronized (items) {
            H5Info info = null;
            for (H5Info sdkInfo : items) {
                if (SystemInfo.isBlank(sdkInfo.getId())) continue;
                if (sdkInfo.getId().equals(id)) {
                    info = sdkInfo;
                    break;
                }
            }
            return info;
        }
    }

    public void addItem(H5Info item) {
        synchronized (items) {
            boolean flag = true;
            for (H5Info i : items) {
                if (i.getId().equals(item.getId())) {
                    flag = false;
                    break;
                }
            }
            if (flag) items.add(item);
        }
    }

    final void updateStatus(final String id, Stage stage, final String note) {
        Logger.info(stage.getLabel() + note);
        if (!ApiConstants.isVerified)
            SwingUtilities.invokeLater(new H5StatusUpdater(this, id, stage, note));//更新状态
    }

    final void setStatus(String id, Stage stage, String note) {
        Integer zero = 0;
        DbMgr.getInstance().getDaoSession().getUploadInfoDao().insertOrReplace(new UploadInfo(id, DateUtil.now(), stage.getCode(), "", zero, ""));
        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(new Log(zero, id, DateUtil.now(), stage.getLabel() + ApiUrls.resolve("") + note, zero));
    }
}
