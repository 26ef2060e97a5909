package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.download.H5InfoManager;
import com.qihoo.jiagu.ui.MainFrame;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;


/** The H5 tab: the H5 files dropped on it go through upload, protection and download; the list shows their state. */
public class FileListOwner extends JPanel {
    public final MainFrame target;
    public final H5InfoManager model;
    final JTable table = new JTable();
    final AbstractTableModel rows = new AbstractTableModel() {
        final String[] names = {"文件名", "添加时间", "任务号", "状态"};

        @Override
        public int getRowCount() {
            return model.getItems().size();
        }

        @Override
        public int getColumnCount() {
            return names.length;
        }

        @Override
        public String getColumnName(int column) {
            return names[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            H5Info info = model.getItems().get(row);
            return new String[]{info.getFileName(), info.getFileDate(), info.getH5InfoKey(), info.getStatusInfo()}[column];
        }
    };

    public FileListOwner(MainFrame target) {
        super(new BorderLayout());
        this.target = target;
        model = new H5InfoManager(target);
        model.reload();
        table.setModel(rows);
        add(new JLabel("H5 加固：把 H5 文件拖到这里"), BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        new Timer(1000, e -> refresh()).start();
    }

    public void addFiles(List<File> files) {
        for (File f : files) {
            model.addFile(f.getPath());
        }
    }

    public void load() {
        model.reload();
    }

    /** Shows the states the tasks have reached, keeping the selection. */
    public void refresh() {
        int selected = table.getSelectedRow();
        rows.fireTableDataChanged();
        if (selected >= 0 && selected < rows.getRowCount()) {
            table.setRowSelectionInterval(selected, selected);
        }
    }

    public void update() {
        refresh();
    }

    public void reset() {
        table.clearSelection();
    }

    public void showDetails() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            com.qihoo.jiagu.ui.Dialogs.showMessage(this, "", String.valueOf(table.getValueAt(row, 3)));
        }
    }
}
