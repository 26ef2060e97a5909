package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.all;
import static com.qihoo.jiagu.ui.LoginFlowTest.find;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.signing.FileListPanel;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.widget.IconButton;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** An SDK file added on the SDK tab is uploaded in slices, gets its job key, is protected and downloaded into the output folder; its row follows the job. */
public class SdkProtectionTest {
    @Test
    public void sdkFileIsProtectedIntoOutput() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        MainFrame main = LoginFlowTest.signIn(service);
        File sdk = new File(System.getProperty("jiagu.home"), "pay.aar");
        byte[] bytes = new byte[5 << 20];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(sdk.toPath(), bytes);
        FileListPanel panel = all(main.getContentPane(), FileListPanel.class).get(0);
        SwingUtilities.invokeAndWait(() -> main.showCard(2));
        SwingUtilities.invokeLater(panel::deleteSelected);
        assertEquals("请先选择要删除的文件", LoginFlowTest.message());
        LoginFlowTest.click(all(panel, IconButton.class).get(0));
        LoginFlowTest.choose(sdk);

        JTable table = find(panel, JTable.class);
        waitFor(() -> table.getRowCount() == 1 && String.valueOf(table.getValueAt(0, 7)).startsWith("完成"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(AppConfig.getOutputDir(), "pay.aar").toPath()));
        String key = panel.model.getAll().get(0).getSdkInfoKey();
        assertFalse(key.isEmpty());
        // the row as the database keeps it: its job key, 完成, and 打开 to open the result
        SwingUtilities.invokeAndWait(panel::refresh);
        waitFor(() -> table.getRowCount() == 1 && String.valueOf(table.getValueAt(0, 7)).startsWith("完成"));
        assertEquals(key, table.getValueAt(0, 6));
        assertEquals("打开", waitFor(() -> ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 8), 0, 8)).getText()));
        SwingUtilities.invokeAndWait(main::dispose);
        service.stop();
    }
}
