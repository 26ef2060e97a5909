/*
 * Shows SDK records held by an SdkInfoManager in a sortable nine-column table under a row of three
 * icon buttons, and offers a right-click menu of five actions on the selected rows. The
 * constructor builds the manager, loads and starts it, then builds the menu, the table and the
 * layout in that order. Every row action reads the hidden column 0 through getPathAt and passes
 * that id to the manager, which the record lookup, removal and file opening all key on. Changed
 * records pushed through onSdkInfoChanged go straight to the manager, which owns the list the
 * table is bound to.
 */
package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.ui.dialog.PropertiesDialog;
import com.qihoo.jiagu.zip.ResultCodes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * As an SdkInfoListener, whatever it is registered with can hand changed records to
 * onSdkInfoChanged.
 */
public class FileListPanel extends JPanel implements com.qihoo.jiagu.listener.SdkInfoListener {


    private static final long serialVersionUID = 1L;
    /**
     * Created per panel with the host frame; its getAll list is what the table is bound to, and it
     * is public, so code outside the panel can reach the same manager.
     */
    public com.qihoo.jiagu.download.SdkInfoManager model;
    /**
     * Parent of the dialogs that openFolder shows; the other actions use the panel itself as
     * parent.
     */
    com.qihoo.jiagu.ui.MainFrame host;
    JTable table;
    /**
     * Filled by initContextMenu; selectRow enables its items by position 0 to 4, so the order in
     * which they are added matters.
     */
    JPopupMenu contextMenu;
    /**
     * Preferred size, in pixels, shared by all five menu items.
     */
    private static final int MENU_ITEM_WIDTH = 142;
    private static final int MENU_ITEM_HEIGHT = 32;

    /**
     * Initializes the object.
     */
    public FileListPanel(com.qihoo.jiagu.ui.MainFrame h) {
        host = h;
        model = new com.qihoo.jiagu.download.SdkInfoManager(h);
        // Loaded before initTable runs, because bindTableColumns binds the list that getAll
        // returns.
        model.reload();
        model.start();
        initContextMenu();
        initTable();
        initLayout();
    }

    /**
     *  Initializes the layout of the UI.
     */
    public void initLayout() {

        setBackground(ColorScheme.HONEYDEW);

        GridBagLayout gridBagLayout = new GridBagLayout();
        // Main grid of one 960-pixel column and two rows: the 55-pixel button row has weight 0 and
        // keeps its height, while the table row has weight 1 and takes all extra height.
        gridBagLayout.columnWidths = new int[] {960};
        gridBagLayout.rowHeights = new int[] {55, 500};
        gridBagLayout.columnWeights = new double[]{1.0};
        gridBagLayout.rowWeights = new double[]{0.0, 1.0};
        setLayout(gridBagLayout);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setOpaque(false);
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder());
        GridBagConstraints gbc0 = new GridBagConstraints();
        gbc0.fill = GridBagConstraints.BOTH;
        // With the inner 35-pixel row, 10 top + 35 + 10 bottom insets give exactly the 55 pixels
        // of row 0.
        gbc0.insets = new Insets(10, 15, 10, 20);
        gbc0.gridx = 0;
        gbc0.gridy = 0;
        add(buttonsPanel, gbc0);

        GridBagLayout gbl = new GridBagLayout();
        gbl.columnWidths = new int[]{};
        gbl.rowHeights = new int[]{35};
        // Eight columns: the buttons sit in columns 0, 1 and 7, and the 1.0 weight on column 3
        // absorbs the spare width, which pushes moreButton to the right edge.
        gbl.columnWeights = new double[]{0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0};
        gbl.rowWeights = new double[]{1.0};
        buttonsPanel.setLayout(gbl);


        com.qihoo.jiagu.widget.IconButton addButton = new com.qihoo.jiagu.widget.IconButton();
        addButton.setIconImage(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode("btn_add.png")));
        addButton.addActionListener(new AddButtonListener(this));


        com.qihoo.jiagu.widget.IconButton importButton = new com.qihoo.jiagu.widget.IconButton();
        importButton.setIconImage(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.zip.ApkInfoHelper.decode("btn_import.png")));
        importButton.addActionListener(new ImportButtonListener(this));


        com.qihoo.jiagu.widget.IconButton moreButton = new com.qihoo.jiagu.widget.IconButton();
        moreButton.setIconImage(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode("btn_more.png")));
        moreButton.addActionListener(new ContextMenuListener(this));

        GridBagConstraints gbc_1 = new GridBagConstraints();
        gbc_1.fill = GridBagConstraints.BOTH;
        gbc_1.insets = new Insets(3, 5, 3, 5);
        gbc_1.gridx = 0;
        gbc_1.gridy = 0;
        buttonsPanel.add(addButton, gbc_1);

        GridBagConstraints columnswrapButtonsgbc_01 = new GridBagConstraints();
        columnswrapButtonsgbc_01.fill = GridBagConstraints.BOTH;
        columnswrapButtonsgbc_01.insets = new Insets(3, 5, 3, 5);
        columnswrapButtonsgbc_01.gridx = 1;
        columnswrapButtonsgbc_01.gridy = 0;
        buttonsPanel.add(importButton, columnswrapButtonsgbc_01);

        GridBagConstraints columnswrapButtonsgbc_18 = new GridBagConstraints();
        columnswrapButtonsgbc_18.fill = GridBagConstraints.BOTH;
        columnswrapButtonsgbc_18.insets = new Insets(3, 0, 3, 0);
        columnswrapButtonsgbc_18.gridx = 7;
        columnswrapButtonsgbc_18.gridy = 0;
        buttonsPanel.add(moreButton, columnswrapButtonsgbc_18);



        JScrollPane tablePane = new JScrollPane();
        tablePane.setBorder(BorderFactory.createEmptyBorder());

        tablePane.getVerticalScrollBar().setUnitIncrement(50);
        // Horizontal scrolling is off, so the columns' preferred widths, which add up to 960, have
        // to fit within the panel width.
        tablePane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        tablePane.getVerticalScrollBar().setUI(new com.qihoo.jiagu.widget.CustomScrollBarUI());

        GridBagConstraints gbc_tablePane = new GridBagConstraints();
        gbc_tablePane.fill = GridBagConstraints.BOTH;
        gbc_tablePane.gridx = 0;
        gbc_tablePane.gridy = 1;

        // table stays null until initTable has run, which is why the constructor calls initLayout
        // only after it.
        tablePane.setViewportView(table);
        add(tablePane, gbc_tablePane);

    }

    /**
     * Initializes the main table.
     */
    private void initTable() {

        // bindTableColumns must run next, since the column indices 0 to 8 used below exist only
        // after it has added the nine bound columns.
        table = new FileTableModelListener(this, new javax.swing.table.DefaultTableModel());

        bindTableColumns();

        table.setDefaultRenderer(Object.class, new com.qihoo.jiagu.widget.table.SoCellRenderer());
        // A fixed column order keeps the id at view column 0, which is where getPathAt reads it.
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setDefaultRenderer(new com.qihoo.jiagu.widget.table.HeaderRenderer());

        // Column 0 holds the path used as the row key and stays hidden
        table.getColumnModel().getColumn(0).setMaxWidth(0);
        // Max, min and preferred width are all 0, so the user cannot drag the hidden column open.
        table.getColumnModel().getColumn(0).setMinWidth(0);
        table.getColumnModel().getColumn(0).setPreferredWidth(0);
        // Visible preferred widths are 94+126+94+72+114+150+162+148 = 960, matching the 960-pixel
        // grid column and viewport width.
        table.getColumnModel().getColumn(1).setPreferredWidth(94);

        table.getColumnModel().getColumn(2).setPreferredWidth(126);
        table.getColumnModel().getColumn(3).setPreferredWidth(94);
        table.getColumnModel().getColumn(4).setPreferredWidth(72);
        table.getColumnModel().getColumn(5).setPreferredWidth(114);
        table.getColumnModel().getColumn(6).setPreferredWidth(150);
        table.getColumnModel().getColumn(7).setPreferredWidth(162);
        table.getColumnModel().getColumn(8).setPreferredWidth(148);

        // The same tracker is handed to the column 8 renderer and added as the table's
        // mouse-motion listener, so both use one object; the editor gets its own separate
        // instance.
        com.qihoo.jiagu.widget.table.HoverTracker linkListener = new com.qihoo.jiagu.widget.table.HoverTracker(3);
        table.getColumnModel().getColumn(7).setCellRenderer(new com.qihoo.jiagu.widget.table.StatusRenderer());
        // Column 8 is bound to the Integer status, which matches the editor's Integer type.
        table.getColumnModel().getColumn(8).setCellEditor(new com.qihoo.jiagu.widget.table.ActionEditor<Integer>(new com.qihoo.jiagu.widget.table.HoverTracker(3)));
        table.getColumnModel().getColumn(8).setCellRenderer(new com.qihoo.jiagu.widget.table.ActionRenderer(linkListener));
        table.addMouseMotionListener(linkListener);

        table.setPreferredScrollableViewportSize(new Dimension(960, 70));
        table.setFillsViewportHeight(true);
        // With sorting on, getSelectedRow and getSelectedRows return view indices; getValueAt also
        // takes view indices, so getPathAt still finds the right record after a sort.
        table.setAutoCreateRowSorter(true);

        table.setRowHeight(40);
        table.setGridColor(ColorScheme.LIGHT_SILVER);
        table.setShowVerticalLines(false);

        table.setSelectionBackground(ColorScheme.MIST);

        table.setBackground(ColorScheme.SNOW);
        table.setForeground(ColorScheme.ASH);

        table.addMouseListener(
            new TableMouseListener(this));
        table.addKeyListener(new TableKeyListener(this));

    }

    /**
     * Initializes the context menu when right-clicking on the Task List.
     */
    private void initContextMenu() {

        // Each item gets the same custom UI, a 10-pixel icon gap and a 142 x 32 size; deleteItem
        // is the only one given no disabled icon.
        JMenuItem renameItem = new JMenuItem(com.qihoo.jiagu.zip.ApkInfoHelper.decode("重命名"),
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode(""))));
        renameItem.setUI(new com.qihoo.jiagu.widget.CustomMenuItemUI());
        renameItem.setDisabledIcon(
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.zip.ApkInfoHelper.decode(""))));
        renameItem.setIconTextGap(10);
        renameItem.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));

        renameItem.addActionListener(new RenameItemListener(this));

        JMenuItem deleteItem = new JMenuItem("删除",
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode(""))));
        deleteItem.setUI(new com.qihoo.jiagu.widget.CustomMenuItemUI());
        deleteItem.setIconTextGap(10);
        deleteItem.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));
        deleteItem.addActionListener(new DeleteItemListener(this));

        JMenuItem openFolderItem = new JMenuItem(com.qihoo.jiagu.zip.ApkInfoHelper.decode("打开所在文件夹"),
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode(""))));
        openFolderItem.setUI(new com.qihoo.jiagu.widget.CustomMenuItemUI());
        openFolderItem.setDisabledIcon(
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.zip.ApkInfoHelper.decode(""))));
        openFolderItem.setIconTextGap(10);
        openFolderItem.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));
        openFolderItem.addActionListener(new OpenFolderItemListener(this));

        JMenuItem exportItem = new JMenuItem(com.qihoo.jiagu.common.text.StringDecoder.decode("导出"),
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.zip.ApkInfoHelper.decode(""))));
        exportItem.setUI(new com.qihoo.jiagu.widget.CustomMenuItemUI());
        exportItem.setDisabledIcon(
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode(""))));
        exportItem.setIconTextGap(10);
        exportItem.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));
        exportItem.addActionListener(new ExportItemListener(this));

        JMenuItem propertiesItem = new JMenuItem(com.qihoo.jiagu.zip.ApkInfoHelper.decode("属性"),
              new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.common.text.StringDecoder.decode(""))));
        propertiesItem.setUI(new com.qihoo.jiagu.widget.CustomMenuItemUI());
        propertiesItem.setDisabledIcon(
                new ImageIcon(com.qihoo.jiagu.zip.SystemInfo.loadImage(com.qihoo.jiagu.zip.ApkInfoHelper.decode(""))));
        propertiesItem.setIconTextGap(10);
        propertiesItem.setPreferredSize(new Dimension(MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT));
        propertiesItem.addActionListener(new PropertiesItemListener(this));

        contextMenu = new JPopupMenu();
        contextMenu.setBackground(Color.WHITE);
        contextMenu.setBorder(com.qihoo.jiagu.zip.Borders.MENU_BORDER);

        // This add order fixes the indices selectRow uses: 0 renameItem, 1 deleteItem, 2
        // openFolderItem, 3 exportItem, 4 propertiesItem.
        contextMenu.add(renameItem);
        contextMenu.add(deleteItem);
        contextMenu.add(openFolderItem);
        contextMenu.add(exportItem);
        contextMenu.add(propertiesItem);

    }

    /**
     * Prepares the menu for view row row, selecting it first if nothing is selected. With no
     * selection or an empty table all five items are disabled; with one selected row the selection
     * moves to row, items 1 to 4 are enabled and item 0 only when ResultCodes.isAboveLimit accepts
     * the record's status; with several rows only deleteItem stays enabled. Example: rows 2 and 5
     * selected and row 5 passed in keeps both selected and enables deleteItem alone.
     */
    private void selectRow(int row) {
        if (table.getSelectedRowCount() < 1) {
            table.setRowSelectionInterval(row, row);
        }
        int selectedCount = table.getSelectedRowCount();
        if (selectedCount < 1 || table.getRowCount() <= 0) {
            contextMenu.getComponent(0).setEnabled(false);
            contextMenu.getComponent(1).setEnabled(false);
            contextMenu.getComponent(2).setEnabled(false);
            contextMenu.getComponent(3).setEnabled(false);
            contextMenu.getComponent(4).setEnabled(false);
        }
        else if (selectedCount == 1) {

            // A single selection on another row is replaced by row, so the menu acts on the row
            // passed in.
            if (row != table.getSelectedRow()) {
                table.setRowSelectionInterval(row, row);
            }
            // findById has to return a record for this id, since getStatus is called on its result
            // directly.
            String path = getPathAt(row);

            if(ResultCodes.isAboveLimit(model.findById(path).getStatus())){
                contextMenu.getComponent(0).setEnabled(true);
            }else {
                contextMenu.getComponent(0).setEnabled(false);
            }
            contextMenu.getComponent(1).setEnabled(true);
            contextMenu.getComponent(2).setEnabled(true);
            contextMenu.getComponent(3).setEnabled(true);
            contextMenu.getComponent(4).setEnabled(true);
        }
        else {
            contextMenu.getComponent(0).setEnabled(false);
            contextMenu.getComponent(1).setEnabled(true);
            contextMenu.getComponent(2).setEnabled(false);
            contextMenu.getComponent(3).setEnabled(false);
            contextMenu.getComponent(4).setEnabled(false);
        }

    }

    /**
     * Binds model columns to the table.
     */
    private void bindTableColumns() {
        // READ_WRITE binding over the manager's list; the nine column bindings below become table
        // columns 0 to 8 in the order they are added, and initTable and getPathAt rely on that
        // order.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(
        org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, model.getAll(),
                table, com.qihoo.jiagu.common.text.StringDecoder.decode(""));
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding column;
        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${id}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("ID"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${fileName}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("文件名"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${fileType}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("类型"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${fileMD5}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("MD5"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${fileDate}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("添加时间"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${filePath}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("路径"));
        column.setColumnClass(String.class);


        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${sdkInfoKey}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("任务号"));
        column.setColumnClass(String.class);

        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${statusInfo}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("状态"));
        column.setColumnClass(String.class);

        // The Integer status feeds column 8, whose renderer and editor are set in initTable, while
        // column 7 shows statusInfo.
        column = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create(
                com.qihoo.jiagu.zip.ApkInfoHelper.decode("${status}")));
        column.setColumnName(com.qihoo.jiagu.common.text.StringDecoder.decode("操作"));
        column.setColumnClass(Integer.class);

        org.jdesktop.beansbinding.BindingGroup bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
            bindingGroup.addBinding(jTableBinding);

        // bind() attaches the bound columns and rows to the table; before it the table has no
        // columns.
        jTableBinding.bind();

    }

    /**
     * Opens the folder of the selected file in a operating system file explorer window.
     */
    public void openFolder() {
        // Only the first selected row is used, even when several rows are selected.
        int row = table.getSelectedRow();
        if (row < 0 || table.getRowCount() <= 0) {
            com.qihoo.jiagu.ui.Dialogs.showMessage(host,
                    "提示",
                    "请先选择一个文件");
            return;
        }

        // Open file folder of this selected row
        String filePath = getPathAt(row);
        // The id serves only as a key: the location comes from the record's filePath, and the
        // folder opened is that file's parent directory.
        String dPath = model.findById(filePath).getFilePath();
        File file = new File(dPath);
        // openDirectory reports failure by returning false, which becomes a message to the user
        // rather than an exception.
        if (!com.qihoo.jiagu.zip.FileUtils2.openDirectory(file.getParent())) {
            com.qihoo.jiagu.ui.Dialogs.showMessage(host,
                    "提示",
                    "无法打开文件所在的文件夹");
        }
    }


    /**
     * Removes every selected row after a confirmation; any answer other than YES_OPTION, including
     * closing the dialog, cancels the removal.
     */
    public void deleteSelected() {
        int[] rows = table.getSelectedRows();
        if (rows.length < 1 || table.getRowCount() <= 0) {
            Dialogs.showMessage(this,
                "提示",
                "请先选择要删除的文件");
            return;
        }

        int choice = Dialogs.showConfirm(this,
                        "删除",
                        "确定删除选中的文件吗？");
        if (choice != JOptionPane.YES_OPTION) {
            return;
        }
        // All ids are read first, while the view indices from getSelectedRows still match the rows
        // shown, and then removed in a single removeAll call.
        ArrayList<String> paths = new ArrayList<String>();
        for (int i : rows) {
            String path = getPathAt(i);
            paths.add(path);
        }
        model.removeAll(paths);
        // Repainting after the removal redraws the table from the bound list.
        table.repaint();
    }


    /**
     * Opens the first selected row's file through the manager; the row must be a valid view index
     * below getRowCount.
     */
    public void openSelected() {
        int row = table.getSelectedRow();
        if (row < 0 || table.getRowCount() <= row) {
            Dialogs.showMessage(this,
                    "提示",
                    "请先选择要打开的文件");
            return;
        }
        // Open file of this selected row
        String filePath = getPathAt(row);
        model.openFile(filePath);
    }


    /**
     * Returns the id of view row row from hidden column 0, cast to String because that column is
     * declared as String.
     */
    private String getPathAt(int row) {
        return (String) table.getValueAt(row, 0);
    }

    /**
     * Unlike openSelected, this checks only that some row is selected; the dialog receives the
     * row's id and this panel as its owner.
     */
    public void showPropertiesDialog() {
        int row = table.getSelectedRow();
        if (row < 0) {
            Dialogs.showMessage(this,
                    "提示",
                    "请先选择要查看属性的文件");
            return;
        }
        PropertiesDialog dlg = new PropertiesDialog();
        dlg.setOwner(this);
        dlg.showFor(getPathAt(row));
    }


    /** Reads the SDK list again from the database. */
    public void refresh() {
        // reload refills the bound list, and repaint then redraws the rows.
        model.reload();
        table.repaint();
    }

    /**
     * Opens the settings dialog with this panel as its owner; it does not depend on the selection.
     */
    public void showSettingsDialog() {
        com.qihoo.jiagu.ui.settings.SettingsDialog dlg = new com.qihoo.jiagu.ui.settings.SettingsDialog();
        dlg.setOwner(this);
        dlg.setVisible(true);
    }

    @Override
    public void onSdkInfoChanged(SdkInfo sh) {
        // Passes the changed record to the manager, which holds the list the table is bound to.
        model.update(sh);
    }


}
