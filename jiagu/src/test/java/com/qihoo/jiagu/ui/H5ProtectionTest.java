package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.find;
import static com.qihoo.jiagu.ui.LoginFlowTest.signIn;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.jiagu.AppConfig;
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
        MainFrame main = signIn(service);
        File dir = new File(System.getProperty("jiagu.home"));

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
        service.stop();
    }
}
