/*
 * Shows the APK tasks of an ApkTaskManager in a sortable table, with a toolbar and a right-click
 * menu whose listener classes call back into this panel. The constructor reloads the manager, then
 * builds the menu, the table and the layout in that order, since bindTable reads
 * service.getApkInfos() and initLayout wraps the finished table. Hidden column 0 holds each task's
 * key; the actions turn selected view rows into keys with getKeyAt and pass those keys to the
 * service. updateMenuState enables menu items by position, so it depends on the order
 * initContextMenu adds them.
 */
package com.qihoo.jiagu.signing;

import javafx.application.Platform;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import com.qihoo.jiagu.bean.base.util.TextSource;
import com.qihoo.jiagu.bean.category.CategoryNode;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.download.ApkTaskManager;
import com.qihoo.jiagu.widget.BrowseButton;
import com.qihoo.jiagu.widget.CustomMenuItemUI;
import com.qihoo.jiagu.widget.CustomScrollBarUI;
import com.qihoo.jiagu.widget.table.ActionEditor;
import com.qihoo.jiagu.widget.table.ActionRenderer;
import com.qihoo.jiagu.widget.table.HeaderRenderer;
import com.qihoo.jiagu.widget.table.HoverTracker;
import com.qihoo.jiagu.widget.table.SoCellRenderer;
import com.qihoo.jiagu.widget.table.StatusRenderer;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.ui.MainFrame;
import com.qihoo.jiagu.ui.dialog.DetailsDialog;
import com.qihoo.jiagu.zip.Borders;
import com.qihoo.jiagu.zip.FileUtils2;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.zip.TaskStatus;

public class TaskListPanel extends JPanel{
    private static final long VERSION = 1L;
    /**
     * Items sit at indices 0 to 4 in the order initContextMenu adds them, and updateMenuState
     * switches them on and off by those indices, so adding or reordering items changes which item
     * each index controls.
     */
    JPopupMenu contextMenu;
    JTable table;

    /**
     * Holds the task list the table is bound to and carries out removals; the constructor creates
     * and reloads it before the table is built.
     */
    public ApkTaskManager service;
    MainFrame owner;

    /** 右键菜单宽度 */
    private static final int MENU_ITEM_WIDTH = 142;
    /** 右键菜单高度 */
    private static final int MENU_ITEM_HEIGHT = 32;
    /**
     * Lays the panel out as one 960-wide column with two rows: a 55-pixel toolbar row that never
     * grows and a 500-pixel table row that takes all extra height. It must run after initTable,
     * because the table field is placed in the scroll pane here.
     */
    private void initLayout() {
        this.setBackground(ColorScheme.HONEYDEW);
        GridBagLayout gridBagLayout = new GridBagLayout();
        gridBagLayout.columnWidths = new int[] {960};
        gridBagLayout.rowHeights = new int[] { 55, 500 };
        gridBagLayout.columnWeights = new double[] { 1.0 };
        gridBagLayout.rowWeights = new double[] { 0.0, 1.0 };
        this.setLayout(gridBagLayout);

        JPanel toolbarPanel = new JPanel();
        toolbarPanel.setOpaque(false);
        toolbarPanel.setBorder(BorderFactory.createEmptyBorder());
        GridBagConstraints toolbarGbConstraints = new GridBagConstraints();
        toolbarGbConstraints.fill = GridBagConstraints.BOTH;
        toolbarGbConstraints.insets = new Insets(10, 15, 10, 20);
        toolbarGbConstraints.gridx = 0;
        toolbarGbConstraints.gridy = 0;
        this.add(toolbarPanel, toolbarGbConstraints);

        GridBagLayout toolbarGrideBagLayout = new GridBagLayout();
        toolbarGrideBagLayout.columnWidths = new int[] {};
        toolbarGrideBagLayout.rowHeights = new int[] { 35 };
        // Only column 3 has weight, and no button is placed in column 2 or 3, so column 3 takes
        // the spare width. This keeps add and remove at the left in columns 0 and 1 and pushes
        // share, upload, sign and view in columns 4 to 7 to the right edge.
        toolbarGrideBagLayout.columnWeights = new double[] { 0.0, 0.0, 0.0, 1.0,
                0.0, 0.0, 0.0, 0.0 };
        toolbarGrideBagLayout.rowWeights = new double[] { 1.0 };
        toolbarPanel.setLayout(toolbarGrideBagLayout);

        // 添加按钮
        BrowseButton btnAdd = new BrowseButton();
        btnAdd.setIcon(SystemInfo.loadIcon(CategoryNode.key("btn_add.png")));
        // 添加事件监听
        btnAdd.addActionListener(new AddButtonListener(this));
        new BrowseButton().setIcon(SystemInfo.loadIcon(TextSource.text("btn_add.png")));
        // 删除按钮
        BrowseButton btnRemove = new BrowseButton();
        btnRemove.setIcon(SystemInfo.loadIcon(CategoryNode.key("btn_remove.png")));
        // 添加删除事件监听
        btnRemove.addActionListener(new RemoveButtonListener(this));
        // 分享按钮
        BrowseButton share_button = new BrowseButton();
        share_button.setIcon(SystemInfo.loadIcon(TextSource.text("btn_share.png")));
        share_button.addActionListener(new ShareButtonListener(this));
        // 上传按钮
        BrowseButton upload_button = new BrowseButton();
        upload_button.setIcon(SystemInfo.loadIcon(CategoryNode.key("btn_upload.png")));
        upload_button.setVisible(true);
        upload_button.addActionListener(new UploadButtonListener(this));
        // 签名按钮
        BrowseButton sign_button = new BrowseButton();
        sign_button.setIcon(SystemInfo.loadIcon(TextSource.text("btn_sign.png")));
        sign_button.addActionListener(new SignButtonListener(this));
        // 查看按钮
        BrowseButton btnView = new BrowseButton();
        btnView.setIcon(SystemInfo.loadIcon(CategoryNode.key("btn_view.png")));
        btnView.setVisible(true);
        btnView.addActionListener(new ViewButtonListener(this));
        GridBagConstraints gbcBtnAdd = new GridBagConstraints();
        gbcBtnAdd.fill = GridBagConstraints.BOTH;
        gbcBtnAdd.insets = new Insets(3, 5, 3, 5);
        gbcBtnAdd.gridx = 0;
        gbcBtnAdd.gridy = 0;
        toolbarPanel.add(btnAdd, gbcBtnAdd);
        GridBagConstraints gbcBtnRemove = new GridBagConstraints();
        gbcBtnRemove.fill = GridBagConstraints.BOTH;
        gbcBtnRemove.insets = new Insets(3, 5, 3, 5);
        gbcBtnRemove.gridx = 1;
        gbcBtnRemove.gridy = 0;
        toolbarPanel.add(btnRemove, gbcBtnRemove);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 0, 3, 0);
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        toolbarPanel.add(share_button, gridBagConstraints);
        GridBagConstraints gbcBtnUpload = new GridBagConstraints();
        gbcBtnUpload.fill = GridBagConstraints.BOTH;
        gbcBtnUpload.insets = new Insets(3, 0, 3, 0);
        gbcBtnUpload.gridx = 5;
        gbcBtnUpload.gridy = 0;
        toolbarPanel.add(upload_button, gbcBtnUpload);
        GridBagConstraints gbcBtnSign = new GridBagConstraints();
        gbcBtnSign.fill = GridBagConstraints.BOTH;
        gbcBtnSign.insets = new Insets(3, 0, 3, 0);
        gbcBtnSign.gridx = 6;
        gbcBtnSign.gridy = 0;
        toolbarPanel.add(sign_button, gbcBtnSign);
        // 查看按钮
        GridBagConstraints gbcBtnView = new GridBagConstraints();
        gbcBtnView.fill = GridBagConstraints.BOTH;
        gbcBtnView.insets = new Insets(3, 0, 3, 0);
        gbcBtnView.gridx = 7;
        gbcBtnView.gridy = 0;
        toolbarPanel.add(btnView, gbcBtnView);
        // ***************************
        // 表格区域
        // ***************************
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.getVerticalScrollBar().setUnitIncrement(50);
        scrollPane
                .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getVerticalScrollBar().setUI(new CustomScrollBarUI());
        GridBagConstraints gbc__scrollPane = new GridBagConstraints();
        gbc__scrollPane.fill = GridBagConstraints.BOTH;
        gbc__scrollPane.gridx = 0;
        gbc__scrollPane.gridy = 1;
        scrollPane.setViewportView(table);
        add(scrollPane, gbc__scrollPane);
    }

    /**
     * The service must exist before bindTable reads its list, and the table must exist before
     * initLayout wraps it, so these steps keep their order.
     */
    public TaskListPanel(MainFrame owner) {
        this.owner = owner;
        this.service = new ApkTaskManager(owner);
        this.service.reload();

        initContextMenu();
        initTable();
        initLayout();
    }

    /**
     * Adds the five items at these indices: 0 lvi_reload (OpenItemListener), 1 lvi_open
     * (ShareItemListener), 2 lvi_install (EditItemListener), 3 lvi_sign (SignItemListener), 4
     * lvi_split (DetailsItemListener).
     */
    private void initContextMenu() {
        // 打开包所在路径
        JMenuItem lvi_reload = new JMenuItem(TextSource.text("打开所在文件夹"), new ImageIcon(
                SystemInfo.loadIcon(CategoryNode.key(""))));
        lvi_reload.setUI(new CustomMenuItemUI());
        lvi_reload.setDisabledIcon(new ImageIcon(SystemInfo.loadIcon(TextSource
                .text(""))));
        lvi_reload.setIconTextGap(10);
        lvi_reload.setPreferredSize(new Dimension(MENU_ITEM_WIDTH,MENU_ITEM_HEIGHT));
        lvi_reload.addActionListener(new OpenItemListener(this));

        JMenuItem lvi_open = new JMenuItem("打开输出目录", new ImageIcon(
                SystemInfo.loadIcon(CategoryNode.key(""))));
        lvi_open.setUI(new CustomMenuItemUI());
        lvi_open.setIconTextGap(10);
        lvi_open.setPreferredSize(new Dimension(MENU_ITEM_WIDTH,MENU_ITEM_HEIGHT));
        lvi_open.addActionListener(new ShareItemListener(this));

        JMenuItem lvi_install = new JMenuItem(TextSource.text("重新加固"), new ImageIcon(
                SystemInfo.loadIcon(CategoryNode.key(""))));
        lvi_install.setUI(new CustomMenuItemUI());
        lvi_install.setDisabledIcon(new ImageIcon(SystemInfo.loadIcon(TextSource
                .text(""))));
        lvi_install.setIconTextGap(10);
        lvi_install.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));
        lvi_install.addActionListener(new EditItemListener(this));

        JMenuItem lvi_sign = new JMenuItem(CategoryNode.key("签名"),
                new ImageIcon(SystemInfo.loadIcon(TextSource
                        .text(""))));
        lvi_sign.setUI(new CustomMenuItemUI());
        lvi_sign.setDisabledIcon(new ImageIcon(SystemInfo.loadIcon(CategoryNode
                .key(""))));
        lvi_sign.setIconTextGap(10);
        lvi_sign.setPreferredSize(new Dimension(MENU_ITEM_WIDTH,MENU_ITEM_HEIGHT));
        lvi_sign.addActionListener(new SignItemListener(this));

        JMenuItem lvi_split = new JMenuItem(TextSource.text("详情"), new ImageIcon(
                SystemInfo.loadIcon(CategoryNode.key(""))));
        lvi_split.setUI(new CustomMenuItemUI());
        lvi_split.setDisabledIcon(new ImageIcon(SystemInfo.loadIcon(TextSource
                .text(""))));
        lvi_split.setIconTextGap(10);
        lvi_split.setPreferredSize(new Dimension(MENU_ITEM_WIDTH,
                MENU_ITEM_HEIGHT));
        lvi_split.addActionListener(new DetailsItemListener(this));

        contextMenu = new JPopupMenu();
        contextMenu.setBackground(Color.WHITE);
        contextMenu.setBorder(Borders.POPUP_BORDER);

        contextMenu.add(lvi_reload);
        contextMenu.add(lvi_open);
        contextMenu.add(lvi_install);
        contextMenu.add(lvi_sign);
        contextMenu.add(lvi_split);
    }

    private void initTable() {
        // The DefaultTableModel is replaced when bindTable binds, and every getColumn(0..7) call
        // below needs the eight bound columns, so the binding comes first.
        table = new TaskTable(this, new DefaultTableModel());

        bindTable();
        // ** 默认的表格列渲染 ** //
        table.setDefaultRenderer(Object.class, new SoCellRenderer());
        // ** 关闭表头拖动排序 ** //
        table.getTableHeader().setReorderingAllowed(false);
        // ** 表头渲染 ** //
        table.getTableHeader().setDefaultRenderer(new HeaderRenderer());
        // ** 列宽 **//
        table.getColumnModel().getColumn(0).setMaxWidth(0);
        // With the maximum width of 0 above, this pins column 0 at zero width so it cannot be seen
        // or dragged open, while its key stays in the model for getKeyAt.
        table.getColumnModel().getColumn(0).setMinWidth(0);
        table.getColumnModel().getColumn(0).setPreferredWidth(0);
        table.getColumnModel().getColumn(1).setPreferredWidth(158);
        table.getColumnModel().getColumn(2).setPreferredWidth(180);
        table.getColumnModel().getColumn(3).setPreferredWidth(86);
        table.getColumnModel().getColumn(4).setPreferredWidth(76);
        table.getColumnModel().getColumn(5).setPreferredWidth(150);
        table.getColumnModel().getColumn(6).setPreferredWidth(162);
        table.getColumnModel().getColumn(7).setPreferredWidth(148);
        // tracker2 is added below as the table's mouse motion listener and is handed to the column
        // 7 renderer; the column 7 editor gets a separate HoverTracker.
        HoverTracker tracker2 = new HoverTracker(1);
        /* 状态列 */
        table.getColumnModel().getColumn(6).setCellRenderer(new StatusRenderer());

        /* 操作列 */
        table.getColumnModel().getColumn(7).setCellEditor(new ActionEditor<Integer>(new HoverTracker(1)));
        table.getColumnModel().getColumn(7).setCellRenderer(new ActionRenderer(tracker2));

        table.addMouseMotionListener(tracker2);
        // 适应主体高度
        table.setPreferredScrollableViewportSize(new Dimension(960, 70));
        // 添加或删除时，表具自动填充
        table.setFillsViewportHeight(true);
        // 排序 ** //
        table.setAutoCreateRowSorter(true);
        // ** 设置行高 ** //
        table.setRowHeight(40);
        table.setGridColor(ColorScheme.LIGHT_SILVER);
        table.setShowVerticalLines(false);
        table.setSelectionBackground(ColorScheme.MIST);
        table.setBackground(ColorScheme.SNOW);
        table.setForeground(ColorScheme.ASH);
        // 右键菜单
        table.addMouseListener(new TableMouseListener(this));
        //监听按键操作
        table.addKeyListener(new TableKeyListener(this));
        //对表格进行排序
        TableRowSorter tableRowSorter = new TableRowSorter();
        // This sorter replaces the one made by setAutoCreateRowSorter above. Column 4 is fileSize,
        // bound as String, which the sorter would otherwise compare as text with a collator, where
        // "10" comes before "9"; SortComparator handles that column instead.
        tableRowSorter.setModel(table.getModel());
        table.setRowSorter(tableRowSorter);
        tableRowSorter.setComparator(4, new SortComparator(this));
    }

    /**
     * Binds the manager's list read-write to the table. Each element becomes a row, and the eight
     * column bindings become columns 0 to 7 in the order they are added. initTable's widths,
     * renderers and comparator, and getKeyAt, all rely on these positions. Expressions go through
     * CategoryNode.key and titles through TextSource.text.
     */
    private void bindTable() {
        JTableBinding jTableBinding =
                SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, service.getApkInfos(), this.table, TextSource.text(""));
        JTableBinding.ColumnBinding columnBinding;

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${id}")));
        columnBinding.setColumnName(TextSource.text("ID"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${app_name}")));
        columnBinding.setColumnName(TextSource.text("应用名称"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${filePackage}")));
        columnBinding.setColumnName(TextSource.text("包名"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${version}")));
        columnBinding.setColumnName(TextSource.text("版本"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${fileSize}")));
        columnBinding.setColumnName(TextSource.text("大小"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${filePath}")));
        columnBinding.setColumnName(TextSource.text("路径"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${status}")));
        columnBinding.setColumnName(TextSource.text("状态"));
        columnBinding.setColumnClass(String.class);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create(CategoryNode.key("${taskstatus}")));
        columnBinding.setColumnName(TextSource.text("操作"));
        columnBinding.setColumnClass(Integer.class);

        BindingGroup bindingGroup = new BindingGroup();
        bindingGroup.addBinding(jTableBinding);
        // bind() installs the bound model in the table; until it runs, the table has none of the
        // columns initTable configures.
        jTableBinding.bind();
    }

    /**
     * If nothing is selected, row becomes the selection, so row must then be a valid view index or
     * setRowSelectionInterval throws. With one row selected, the selection moves to row, item 0 is
     * enabled only when TaskStatus.isModifiable accepts the task's status, and items 1 to 4 are
     * enabled. With several rows selected, only item 1 is enabled and the selection is kept; for
     * example, rows 2, 3 and 7 stay selected after a call with row 9. An empty table disables all
     * five items.
     */
    void updateMenuState(int row) {
        if(table.getSelectedRowCount() < 1) {
            table.setRowSelectionInterval(row, row);
        }
        int selectedRowCount = table.getSelectedRowCount();
        if(selectedRowCount >= 1 && table.getRowCount() > 0){
            if(selectedRowCount == 1){
                if(row != table.getSelectedRow()){
                    table.setRowSelectionInterval(row,row);
                }
                String key = getKeyAt(row);
                if(TaskStatus.isModifiable(service.findApk(key).getTaskstatus())){
                    contextMenu.getComponent(0).setEnabled(true);
                }else {
                    contextMenu.getComponent(0).setEnabled(false);
                }
                contextMenu.getComponent(1).setEnabled(true);
                contextMenu.getComponent(2).setEnabled(true);
                contextMenu.getComponent(3).setEnabled(true);
                contextMenu.getComponent(4).setEnabled(true);
            } else {
                contextMenu.getComponent(0).setEnabled(false);
                contextMenu.getComponent(1).setEnabled(true);
                contextMenu.getComponent(2).setEnabled(false);
                contextMenu.getComponent(3).setEnabled(false);
                contextMenu.getComponent(4).setEnabled(false);
            }
        } else{
            contextMenu.getComponent(0).setEnabled(false);
            contextMenu.getComponent(1).setEnabled(false);
            contextMenu.getComponent(2).setEnabled(false);
            contextMenu.getComponent(3).setEnabled(false);
            contextMenu.getComponent(4).setEnabled(false);
        }
    }


    /**
     * FileDropTask is queued on the Swing event dispatch thread and runs after this returns, so
     * files is read later, not during this call.
     */
    public void addFiles(List<File> files) {
        SwingUtilities.invokeLater(new FileDropTask(this,files));
    }

    /**
     * Opens the details dialog for the first selected row, found by its key. With no selection,
     * getSelectedRow returns -1 and a warning is shown instead. The report call runs either way.
     */
    public void showDetails() {
        Reporter.report(1002,2);
        int index = table.getSelectedRow();
        if (index >= 0 && table.getRowCount() > index) {
            DetailsDialog rd = new DetailsDialog();
            rd.setOwner(this);
            rd.open(getKeyAt(index));
        } else {
            Dialogs.warn(owner, "",
                    "");
        }
    }

    // 第 0 列为隐藏的任务键列
    String getKeyAt(int index) {
        // JTable.getValueAt takes a view row and maps it through the sorter to the model row, so
        // index can come straight from the selection even when the table is sorted. View column 0
        // stays the key column because header reordering is disabled. The cast relies on the
        // String class bound for that column.
        return (String) table.getValueAt(index, 0);
    }

    // 删除表格某行数据
    public void removeSelected() {
        // Removes only the first selected row's task and asks no confirmation; removeSelectedList
        // handles every selected row and asks first.
        int index = table.getSelectedRow();
        if (index >= 0 && table.getRowCount() > index) {
            service.removeApks(java.util.Collections.singletonList(getKeyAt(index)));
        } else {
            Dialogs.warn(this, "","");
        }
    }

    // 批量删除
    public void removeSelectedList() {
        int[] indexs = table.getSelectedRows();
        if (indexs.length >= 1 && table.getRowCount() > 0) {
            int status = Dialogs.confirm(owner, "", ""
            );
            // Any result other than 0 leaves the list untouched.
            if(status != 0) {
                return;
            }
            // All keys are read before removeApks runs, because removing rows renumbers the view
            // rows after them; with rows 1 and 3 selected, removing row 1 first would move the old
            // row 3 to index 2.
            List<String> keys = new ArrayList<>();
            for (int index : indexs) {
                String path = getKeyAt(index);
                keys.add(path);
            }
            service.removeApks(keys);
            table.repaint();
        } else {
            Dialogs.warn(owner, "",
                    "");
        }

    }
    //打开包所在文件夹
    public void openContainingFolder() {
        // Uses the first selected row; the task's file path comes from service.findApk, and its
        // parent directory is what FileUtils2.openFile receives. A false return and a missing
        // selection each show a warning.
        int i = table.getSelectedRow();
        if (i >= 0 && table.getRowCount() > 0) {
            String apkKey = getKeyAt(i);
            File file = new File(service.findApk(apkKey).getFilePath());
            if (!FileUtils2.openFile(file.getParent())) {
                Dialogs.warn(owner, "",
                        "");
            }
        } else {
            Dialogs.warn(owner, "",
                    "");
        }
    }

    /**
     * Platform.startup starts the JavaFX runtime and then runs FxInitTask on the JavaFX
     * application thread; it throws IllegalStateException if the runtime is already running, so
     * this can succeed only once per process.
     */
    public void initFx(){
        Reporter.report(1002,0);
        // 启动 JavaFX 平台
        Platform.startup(new FxInitTask(this));
    }


}
