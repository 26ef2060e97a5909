package com.qihoo.jiagu.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.response.TaskStatusResponse;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.db.MulApk;
import com.qihoo.jiagu.db.MulApkDao;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.http.request.core.RequestTask;
import com.qihoo.jiagu.zip.DateUtil;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** Rules that the screens rely on: JSON answers, queries by range, deleting a task's rows, addresses. */
public class RulesTest {
    static {
        if (System.getProperty("jiagu.home") == null) {
            try {
                System.setProperty("jiagu.home", Files.createTempDirectory("jiagu").toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void h5FileOver20MIsRefused() throws Exception {
        java.io.File big = Files.createTempFile("page", ".zip").toFile();
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(big, "rw")) {
            f.setLength(20971521L);
        }
        H5InfoManager manager = new H5InfoManager();
        javax.swing.SwingUtilities.invokeLater(() -> manager.addFile(big.getPath()));
        javax.swing.JOptionPane refused = com.qihoo.jiagu.ui.LoginFlowTest.pane();
        assertEquals("H5 文件不能超过 20M", refused.getMessage());
        javax.swing.SwingUtilities.invokeAndWait(() -> javax.swing.SwingUtilities.getWindowAncestor(refused).dispose());
        assertEquals(0, manager.getItems().size());
    }

    @Test
    public void statusAnswerIsReadIntoNestedFields() {
        TaskStatusResponse r = new TaskStatusResponse();
        r.parse("{\"message\":\"ok\",\"data\":{\"status\":1002,\"message\":\"done\"},\"stats\":{\"warnings\":2},\"extra\":1}");
        assertEquals(-1, r.code);
        assertEquals(1002, r.data.status);
        assertEquals(2, r.stats.warnings);
    }

    @Test
    public void rangeQueryAndTaskRemovalTouchOnlyThatTask() {
        MulApkDao dao = DbMgr.getInstance().getDaoSession().getMulApkDao();
        for (int status = 0; status < 4; status++) {
            MulApk copy = new MulApk();
            copy.setId("t1-" + status);
            copy.setApkId("t1");
            copy.setStatus(status);
            dao.insertOrReplace(copy);
        }
        dao.insertOrReplace(copyOf("t2"));
        List<MulApk> signing = dao.queryBuilder().where(MulApkDao.Properties.apkId.eq("t1"),
                MulApkDao.Properties.status.ge(1), MulApkDao.Properties.status.lt(3)).list();
        assertEquals(2, signing.size());

        DbMgr.getInstance().getDaoSession().getLogDao().insertWithoutSettingPk(new Log(0, "t1", DateUtil.now(), "x", 0));
        new ApkTaskManager().removeApks(List.of("t1"));
        assertEquals(0, dao.queryBuilder().where(MulApkDao.Properties.apkId.eq("t1")).list().size());
        assertEquals(1, dao.queryBuilder().where(MulApkDao.Properties.apkId.eq("t2")).list().size());
        assertNull(DbMgr.getInstance().getDaoSession().getLogDao().queryBuilder()
                .where(new com.qihoo.jiagu.dao.Property("apkId").eq("t1")).unique());
    }

    @Test
    public void packageOutsideTheAccountsListIsRefused() throws Exception {
        AppConfig.setFlags(1);
        AppConfig.getMulApkRepo().add("com.example.corp");
        java.io.File apk = com.qihoo.jiagu.ui.TestApk.build(Files.createTempFile("demo", ".apk").toFile(), "com.example.demo", "1.2", "Demo");
        javax.swing.SwingUtilities.invokeLater(() -> new ApkTaskManager().addFile(apk.getPath()));
        javax.swing.JOptionPane refused = com.qihoo.jiagu.ui.LoginFlowTest.pane();
        assertEquals("包名不在账号允许加固的列表中：com.example.demo", refused.getMessage());
        javax.swing.SwingUtilities.invokeAndWait(() -> javax.swing.SwingUtilities.getWindowAncestor(refused).dispose());
        AppConfig.setFlags(0);
        AppConfig.getMulApkRepo().clear();
    }

    static MulApk copyOf(String apkId) {
        MulApk copy = new MulApk();
        copy.setId(apkId);
        copy.setApkId(apkId);
        return copy;
    }

    @Test
    public void pathsGoToTheConfiguredServiceWithTheirQuery() throws Exception {
        System.setProperty("jiagu.server.url", "http://127.0.0.1:9");
        HttpRequest request = new HttpRequest();
        request.add("key", "a b");
        RequestTask task = new RequestTask(HttpMethod.GET, "/web/protection/status");
        task.setRequest(request);
        assertEquals("http://127.0.0.1:9/web/protection/status?key=a+b", task.build().getURI().toString());
        assertEquals("http://other/x", new RequestTask(HttpMethod.POST, "http://other/x").build().getURI().toString());
        assertEquals(AppConfig.getServerUrl(), "http://127.0.0.1:9");
    }
}
