package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.find;
import static com.qihoo.jiagu.ui.LoginFlowTest.signIn;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertTrue;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.stub.JiaguService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** An APK dropped on the scan tab is uploaded and scanned; the list shows its verdict, its PDF report is saved, then it is deleted. */
public class ScanTest {
    @Test
    public void apkIsScannedReportedAndDeleted() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        MainFrame main = signIn(service);
        File dir = new File(System.getProperty("jiagu.home"));
        File apk = TestApk.build(new File(dir, "scanme.apk"), "com.example.scan", "2.0", "Scan");
        SwingUtilities.invokeAndWait(() -> {
            main.showCard(1);
            main.scanView.addFiles(List.of(apk));
        });
        JTable table = find(main.scanView, JTable.class);
        waitFor(() -> table.getRowCount() == 1 && "安全".equals(table.getValueAt(0, 5)) && "com.example.scan".equals(table.getValueAt(0, 1)));

        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(0, 0);
            main.scanView.reportButton.doClick();
        });
        JOptionPane open = LoginFlowTest.pane();
        assertTrue(open.getMessage().toString().startsWith("扫描报告已保存到"));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(open).dispose());
        String pdf = Files.readString(new File(AppConfig.getOutputDir(), "scanme_report.pdf").toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Package: com.example.scan)") && pdf.contains("(Result: safe)"));
        waitFor(() -> "报告已下载".equals(table.getValueAt(0, 5)));

        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(0, 0);
            main.scanView.deleteButton.doClick();
        });
        waitFor(() -> table.getRowCount() == 0);
        SwingUtilities.invokeAndWait(main::dispose);
        service.stop();
    }
}
