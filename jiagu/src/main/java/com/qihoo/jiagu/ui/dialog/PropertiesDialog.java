/*
 * A modal two-column table of an SDK file's name, path, MD5, type, time added and status. The
 * record is looked up by id in the owner panel's model.
 */
package com.qihoo.jiagu.ui.dialog;

import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.signing.FileListPanel;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** An SDK file's properties. */
public class PropertiesDialog extends JDialog {
    private FileListPanel owner;

    public PropertiesDialog() {
        setModal(true);
        setTitle("属性");
        setSize(480, 260);
    }

    /**
     * showFor reads the owner's model, so the owner must be set before showFor is called.
     */
    public void setOwner(FileListPanel owner) {
        this.owner = owner;
    }

    public void showFor(String id) {
        SdkInfo info = owner.model.findById(id);
        Object[][] rows = {{"文件名", info.getFileName()}, {"路径", info.getFilePath()}, {"MD5", info.getFileMD5()},
            {"类型", info.getFileType()}, {"添加时间", info.getFileDate()}, {"状态", info.getStatusInfo()}};
        add(new JScrollPane(new JTable(rows, new Object[]{"项", "值"})));
        // The dialog is placed relative to the owner panel, and because it is modal, setVisible
        // returns only when it closes.
        setLocationRelativeTo(owner);
        setVisible(true);
    }
}
