package com.qihoo.jiagu.ui.dialog;

import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.Property;
import com.qihoo.jiagu.db.Log;
import com.qihoo.jiagu.signing.TaskListPanel;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/** A task's log: each step it went through, with its time. */
public class DetailsDialog extends JDialog {
    private TaskListPanel owner;
    final DefaultTableModel model = new DefaultTableModel(new Object[]{"时间", "详情"}, 0);

    public DetailsDialog() {
        setModal(true);
        setTitle("任务详情");
        add(new JScrollPane(new JTable(model)));
        setSize(600, 400);
    }

    public void setOwner(TaskListPanel owner) {
        this.owner = owner;
    }

    public void open(String apkId) {
        model.setRowCount(0);
        for (Log log : DbMgr.getInstance().getDaoSession().getLogDao().queryBuilder().where(new Property("apkId").eq(apkId)).list()) {
            model.addRow(new Object[]{log.getDate(), log.getMsg()});
        }
        setLocationRelativeTo(owner == null ? null : SwingUtilities.getWindowAncestor(owner));
        setVisible(true);
    }
}
