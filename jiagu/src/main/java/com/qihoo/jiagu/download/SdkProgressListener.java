/*
 * Turns the queue events of one SDK id into manager calls. Progress is only displayed, and
 * messages are only stored. Key readiness, failure and completion are both shown and stored. When
 * the key is ready, the entry gets its key path and the id is enqueued on the shared queue between
 * two reports. Completion also refreshes.
 */
package com.qihoo.jiagu.download;

import com.qihoo.jiagu.bean.category.CategoryNode;
import com.qihoo.jiagu.dao.TableStatements;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.api.listener.task.TaskListener;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.Stage;
import com.qihoo.jiagu.zip.SystemInfo;

class SdkProgressListener implements TaskListener {

    private String sdkId;

    final SdkInfoManager manager;


    public SdkProgressListener(SdkInfoManager manager,String id) {
        this.sdkId = id;
        this.manager = manager;
    }

    @Override
    public void onProgress(String filename, long all, long complete) {
        // The percentage is complete / all * 100 cut to an int, so 30 of 120 gives 25; with all at
        // 0, the int cast gives 0 or Integer.MAX_VALUE.
        manager.notifyStatus(sdkId, Stage.PROGRESS, new StringBuilder().insert(0, "").append((int) (complete * 1.0 / all * 100))
                .append(TableStatements.ALLATORIxDEMO("")).toString());
    }


    @Override
    public void onMessage(int code, String message) {
        manager.saveRecord(sdkId, Stage.PROGRESS, new StringBuilder().insert(0, code).append(CategoryNode.separator("")).append(message).toString());
    }

    @Override
    public void onClose(String message) {

    }

    @Override
    public void onKeyReady(String id, String keyPath) {

        //更新sdkinfo,添加key
        SdkInfo info = manager.findById(id);
        // The key path goes to the entry of the callback's id argument, while status and records
        // use this listener's id.
        info.setSdkInfoKey(keyPath);

        //更新状态为:密钥准备完毕
        manager.updateStatus(sdkId, Stage.KEY_SET);

        manager.recordStatus(sdkId, Stage.KEY_SET);

        Reporter.report(1007, 1);

        //上报结果
        SdkInfoManager.taskQueue.enqueue(sdkId);
        Reporter.report(1007, 3);
    }


    @Override
    public void onFailed(String message) {

        Reporter.report(1007, 0 );

        //下载文件失败
        manager.updateStatus(sdkId, Stage.FAILED);
        manager.recordStatus(sdkId, Stage.FAILED);
    }

    @Override
    public void onComplete(String filePath, int appCount, String sdkinfo, boolean success) {

        Reporter.report(1007, 2);

        manager.notifyStatus(sdkId, Stage.SUCCESS, sdkinfo);
        manager.saveRecord(sdkId, Stage.SUCCESS, sdkinfo);

        //开启刷新
        SystemInfo.refresh();
    }

}
