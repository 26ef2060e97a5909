package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.find;
import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.Launcher;
import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.zip.Stage;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** An H5 file dropped on the H5 tab is uploaded in slices, protected and downloaded into the output folder. */
public class H5ProtectionTest {
    @Test
    public void h5FileIsProtectedIntoOutput() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        File dir = Files.createTempDirectory("jiagu").toFile();
        System.setProperty("jiagu.server.url", service.url());
        System.setProperty("jiagu.home", dir.getPath());
        Thread app = new Thread(() -> {
            try {
                Launcher.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        app.start();
        LoginDialog login = shown(LoginDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            login.account.setText("demo");
            login.password.setText("demo123");
            login.login.doClick();
        });
        MainFrame main = shown(MainFrame.class);

        File page = new File(dir, "site.zip");
        Files.writeString(page.toPath(), "<html>h5 page</html>");
        SwingUtilities.invokeAndWait(() -> {
            main.showCard(3);
            main.h5View.addFiles(List.of(page));
        });
        H5Info item = waitFor(() -> main.h5View.model.findById(main.h5View.model.getItems().get(main.h5View.model.getItems().size() - 1).getId()));
        waitFor(() -> item.getStatus() == Stage.SUCCESS.getStatus());
        assertArrayEquals(Files.readAllBytes(page.toPath()), Files.readAllBytes(new File(AppConfig.getOutputDir(), "site.zip").toPath()));
        JTable table = find(main.h5View, JTable.class);
        assertTrue(waitFor(() -> table.getValueAt(table.getRowCount() - 1, 3).toString().startsWith("完成")));
        SwingUtilities.invokeAndWait(main::dispose);
        app.join(10000);
        service.stop();
    }
}
