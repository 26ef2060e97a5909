package com.qihoo.jiagu.ui.panel;

import com.qihoo.jiagu.bean.scan.ScanApkInfo;
import com.qihoo.jiagu.download.Uploader;
import com.qihoo.jiagu.ui.MainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

/** The scan tab: APKs dropped on it are scanned; the list shows each scan's verdict, with its PDF report and deletion. */
public class ScanPanel extends JPanel {
    final MainFrame owner;
    public final Uploader uploader;
    final JTable table = new JTable();
    public final JButton reportButton = new JButton("下载报告");
    public final JButton deleteButton = new JButton("删除");
    private AbstractTableModel rows;

    public ScanPanel(MainFrame owner) {
        super(new BorderLayout());
        this.owner = owner;
        uploader = new Uploader(owner);
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bar.add(new JLabel("安全扫描：把 APK 拖到这里"));
        bar.add(reportButton);
        bar.add(deleteButton);
        reportButton.addActionListener(e -> {
            for (String id : selectedIds()) {
                uploader.downloadReport(id);
            }
        });
        deleteButton.addActionListener(e -> uploader.delete(selectedIds()));
        add(bar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        initTable();
        load();
        new Timer(1000, e -> refresh()).start();
    }

    public void initTable() {
        rows = new AbstractTableModel() {
            final String[] names = {"文件名", "包名", "版本", "时间", "风险项", "状态"};

            @Override
            public int getRowCount() {
                return uploader.getItems().size();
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
                ScanApkInfo i = uploader.getItems().get(row);
                return new String[]{i.getFileName(), i.getFilePackage(), i.getVersion(), i.getFileDate(), i.getDragCount(), i.getStaValue()}[column];
            }
        };
        table.setModel(rows);
    }

    /** The listed scans that are selected (rows still being uploaded have no report yet). */
    List<String> selectedIds() {
        List<String> ids = new ArrayList<>();
        List<ScanApkInfo> items = uploader.getItems();
        for (int row : table.getSelectedRows()) {
            if (row < items.size() && items.get(row).getId().equals(items.get(row).getScanId())) {
                ids.add(items.get(row).getId());
            }
        }
        return ids;
    }

    public void addFiles(List<File> files) {
        for (File f : files) {
            uploader.addPath(f.getPath());
        }
    }

    public void load() {
        uploader.load();
    }

    /** Shows the states reached, keeping the selection. */
    public void refresh() {
        int[] selected = table.getSelectedRows();
        rows.fireTableDataChanged();
        for (int row : selected) {
            if (row < rows.getRowCount()) {
                table.addRowSelectionInterval(row, row);
            }
        }
    }

    public void update() {
        refresh();
    }
}
