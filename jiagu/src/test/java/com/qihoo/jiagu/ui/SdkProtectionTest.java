package com.qihoo.jiagu.ui;

import static com.qihoo.jiagu.ui.LoginFlowTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.download.SdkInfoManager;
import com.qihoo.jiagu.stub.JiaguService;
import com.qihoo.jiagu.zip.Stage;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** An SDK file added to the SDK list is uploaded in slices, gets its job key, is protected and downloaded into the output folder. */
public class SdkProtectionTest {
    @Test
    public void sdkFileIsProtectedIntoOutput() throws Exception {
        JiaguService service = new JiaguService(JiaguService.defaultData(), 0);
        File dir = Files.createTempDirectory("jiagu").toFile();
        System.setProperty("jiagu.server.url", service.url());
        AppConfig.setOutputDir(new File(dir, "out").getPath());
        LoginDialog[] login = new LoginDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            login[0] = new LoginDialog();
            login[0].account.setText("corp");
            login[0].password.setText("corp456");
            login[0].signIn();
        });
        waitFor(() -> login[0].signedIn);

        File sdk = new File(dir, "pay.aar");
        byte[] bytes = new byte[5 << 20];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(sdk.toPath(), bytes);
        SdkInfo info = new SdkInfo();
        info.setId("sdk1");
        info.setFileName(sdk.getName());
        info.setFilePath(sdk.getPath());
        info.setFileMD5("md5");
        info.setFileType("aar");
        SdkInfoManager manager = new SdkInfoManager();
        SwingUtilities.invokeAndWait(() -> manager.add(info));
        File out = new File(AppConfig.getOutputDir(), "pay.aar");
        waitFor(() -> manager.findById("sdk1").getStatus() == Stage.SUCCESS.getStatus());
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
        assertNotNull(manager.findById("sdk1").getSdkInfoKey());
        service.stop();
    }
}
