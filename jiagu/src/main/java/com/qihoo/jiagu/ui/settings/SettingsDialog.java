package com.qihoo.jiagu.ui.settings;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.signing.FileListPanel;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Where protected files are written. */
public class SettingsDialog extends JDialog {
    private FileListPanel owner;
    final JTextField outputDir = new JTextField(AppConfig.getOutputDir(), 30);

    public SettingsDialog() {
        setModal(true);
        setTitle("设置");
        setLayout(new FlowLayout());
        add(new JLabel("输出路径"));
        add(outputDir);
        JButton save = new JButton("保存");
        save.addActionListener(e -> {
            AppConfig.setOutputDir(outputDir.getText());
            dispose();
        });
        add(save);
        pack();
    }

    public void setOwner(FileListPanel owner) {
        this.owner = owner;
        setLocationRelativeTo(owner);
    }
}
