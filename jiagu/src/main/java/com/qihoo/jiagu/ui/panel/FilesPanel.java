package com.qihoo.jiagu.ui.panel;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** A tab that lists the files dropped on it, with a caption over the list. */
public class FilesPanel extends JPanel {
    protected final DefaultTableModel model = new DefaultTableModel(new Object[]{"文件名", "路径", "状态"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    protected final JTable table = new JTable(model);

    public FilesPanel(String caption) {
        super(new BorderLayout());
        add(new JLabel(caption), BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void addFiles(List<File> files) {
        for (File f : files) {
            model.addRow(new Object[]{f.getName(), f.getAbsolutePath(), "等待中"});
        }
    }

    public void refresh() {
        model.fireTableDataChanged();
    }

    public void update() {
        refresh();
    }

    public void load() {
        refresh();
    }
}
