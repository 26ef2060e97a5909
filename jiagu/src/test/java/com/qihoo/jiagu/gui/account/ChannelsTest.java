package com.qihoo.jiagu.gui.account;

import static com.qihoo.jiagu.ui.LoginFlowTest.all;
import static com.qihoo.jiagu.ui.LoginFlowTest.choose;
import static com.qihoo.jiagu.ui.LoginFlowTest.click;
import static com.qihoo.jiagu.ui.LoginFlowTest.message;
import static com.qihoo.jiagu.ui.LoginFlowTest.shown;
import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.ui.LoginFlowTest;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.widget.BrowseButton;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * From the main window's footer: a channel added by hand and two imported are saved; the saved ones are exported.
 * The account's login name holds a quote (the service's data edited so).
 */
public class ChannelsTest {
    static ChannelManagerPanel open(MainFrame main) throws Exception {
        click(all(main.getContentPane(), BrowseButton.class).stream().filter(b -> "渠道管理".equals(b.getText())).findFirst().get());
        return shown(ChannelManagerPanel.class);
    }

    @Test
    public void addImportSaveExport() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData().replace("\"account\": \"demo\"", "\"account\": \"o'demo\""), 0);
        MainFrame main = LoginFlowTest.signIn(service, "o'demo");
        ChannelManagerPanel panel = open(main);
        assertTrue(panel.getContentPane().getHeight() >= panel.getContentPane().getPreferredSize().height);
        File dir = Files.createTempDirectory("channels").toFile();
        File in = new File(dir, "in.txt");
        Files.writeString(in.toPath(), "UMENG_CHANNEL 小米应用商店 xiaomi\nUMENG_CHANNEL 华为应用市场 huawei\n");

        SwingUtilities.invokeAndWait(() -> {
            panel.enableCheckBox.doClick();
            panel.keyField.setSelectedItem("UMENG_CHANNEL");
            panel.channelNameField.setSelectedItem("应用宝");
            panel.valueField.setText("yyb bad");
        });
        List<BrowseButton> buttons = all(panel.getContentPane(), BrowseButton.class); // import, export, delete, add, save
        click(buttons.get(3));
        assertEquals("渠道Key、渠道名称和渠道值不能含有空格等特殊字符", message());
        SwingUtilities.invokeAndWait(() -> panel.valueField.setText("yyb"));
        click(buttons.get(3));
        waitFor(() -> panel.channelTable.getRowCount() == 1);

        click(buttons.get(0));
        choose(in);
        assertEquals("已导入 2 个渠道：" + in, message());
        assertEquals(3, panel.channelTable.getRowCount());
        click(all(panel.getContentPane(), com.qihoo.jiagu.widget.ActionButton.class).get(0));
        waitFor(() -> !panel.isShowing());
        assertEquals(3, DbMgr.getInstance().getDaoSession().getChannelDao().loadAll().size());
        assertEquals(3, AppConfig.getSubApks().size());
        assertEquals(1, AppConfig.getChannelFlags());

        ChannelManagerPanel again = open(main);
        waitFor(() -> again.channelTable.getRowCount() == 3);
        File out = new File(dir, "out.txt");
        click(all(again.getContentPane(), BrowseButton.class).get(1));
        choose(out);
        assertEquals("已导出到 " + out, message());
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals(3, lines.size());
        assertEquals(true, lines.contains("UMENG_CHANNEL 应用宝 yyb"));
        SwingUtilities.invokeAndWait(() -> {
            again.dispose();
            main.dispose();
        });
        service.stop();
    }
}
