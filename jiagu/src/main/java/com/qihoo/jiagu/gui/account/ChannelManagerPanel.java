/*
 * Shows a Swing window for editing the channel entries stored for the current login name, where
 * each entry has a name, a key, a value, a hidden id and a curkey selection flag. buildUi stacks a
 * toolbar, a table, an input form and a confirm button in one GridBagLayout column, then loads
 * rows from the database into the static observable channelList that the table is bound to. Import
 * appends to that list, delete removes from it, and selecting a row copies it into the form.
 * save() writes the list back through the channel DAO and stores a channel flag on the Login row.
 * An entry whose key and value both contain "|" holds two key/value pairs, and the form shows the
 * second pair only in edit mode.
 */
package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.MessageStrings;
import com.qihoo.jiagu.biz.ItemBiz;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.constant.ProtectionFlags;
import com.qihoo.jiagu.dao.AbstractDao;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.ChannelInfo;
import com.qihoo.jiagu.db.ChannelInfoDao;
import com.qihoo.jiagu.ui.BaseFrame;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.Borders;
import com.qihoo.jiagu.zip.ModuleLoader;
import com.qihoo.jiagu.zip.StringUtil;
import com.qihoo.jiagu.zip.SystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.http.util.TextUtils;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class ChannelManagerPanel extends BaseFrame {
    /**
     * Used as the hint text of both value fields and to blank the second key and value when a
     * single-pair row is shown.
     */
    private static final String EMPTY_TEXT = "";//占位
    /**
     * fillFormFromSelection splits at the first occurrence, and validateInput refuses it in the
     * first key so a single key cannot be mistaken for a pair.
     */
    private static final String SEPARATOR = "|";// between a channel's two keys (and values)

    private static final long serialVersionUID = 1L;
    /**
     * Static, so every instance of this window shares one list, and loadChannels replaces its
     * contents in place. Because the list is observable, the READ_WRITE table binding redraws rows
     * as entries are added or removed, with no explicit table update.
     */
    static List<ChannelInfo> channelList = ObservableCollections.observableList(new ArrayList<ChannelInfo>());

    /**
     * Adds 9 pixels above and below each form row and the confirm button.
     */
    private static final Insets ROW_INSETS = new Insets(9, 0, 9, 0);

    private JPanel rootPanel;


    private com.qihoo.jiagu.widget.ActionButton confirmButton;
    private JLabel keyLabel;


    com.qihoo.jiagu.widget.StyledComboBox<String> keyField;
    /**
     * True while the second key/value row is shown. It decides whether validateInput checks the
     * second pair and which of the edit and save buttons is enabled.
     */
    boolean editMode = false;
    /**
     * Set by importFromFile. saveChannels writes rows to the database only when it is true, so
     * without it an import would appear in the table but not be stored.
     */
    boolean dataChanged = false;
    com.qihoo.jiagu.widget.StyledCheckBox enableCheckBox;

    JTextField secondValueField;
    com.qihoo.jiagu.widget.StyledComboBox<String> secondKeyField;
    com.qihoo.jiagu.widget.StyledComboBox<String> channelNameField;

    private JLabel channelNameLabel;
    private com.qihoo.jiagu.widget.BrowseButton editButton;
    private com.qihoo.jiagu.widget.BrowseButton saveButton;
    private JLabel secondKeyLabel;


    private com.qihoo.jiagu.widget.BrowseButton importButton;
    private com.qihoo.jiagu.widget.BrowseButton exportButton;
    JTextField valueField;
    private JLabel valueLabel;

    private com.qihoo.jiagu.widget.BrowseButton clearButton;

    JTable channelTable;
    private JLabel secondValueLabel;


    /**
     * Order matters here: every component must exist before setEditMode and setFormEnabled touch
     * it, and the table binding must exist before loadChannels fills the list. Placement is fixed
     * by gridy, not by call order, so the button panel (row 3) may be built before the input panel
     * (row 2).
     */
    public void buildUi() {
        setBounds(100, 100, 960, 760);
        setTitleText(AbstractDao.decode("渠道管理"));
        rootPanel = getContentPanel();
        rootPanel.setBackground(Color.WHITE);
        GridBagLayout gridBagLayout = new GridBagLayout();
        gridBagLayout.columnWidths = new int[]{960};
        gridBagLayout.rowHeights = new int[]{};
        gridBagLayout.columnWeights = new double[]{1.0};
        // Only row 1, the table, gets a nonzero weight, so it alone absorbs extra height when the
        // window is resized.
        gridBagLayout.rowWeights = new double[]{0.0, 1.0, 0.0, 0.0};
        rootPanel.setLayout(gridBagLayout);

        buildToolbar();
        buildTablePanel();

        buildButtonPanel();//确定按钮
        buildInputPanel();

        // Hides the second key/value row and the save button, so a new window starts in
        // single-pair mode.
        setEditMode(false);

        loadChannels();
        // The form is enabled and the checkbox ticked only when the stored channel flags equal 1;
        // any other value, such as 0, leaves the form greyed out.
        setFormEnabled(AppConfig.getChannelFlags() == 1);
        // the form is drawn for 960x760 inside the window's frame (the table's pack() above left it at the toolbar's height)
        getContentPanel().setPreferredSize(new Dimension(960, 760));
        pack();
    }

    /**
     * Lays out the toolbar on a three-row grid with heights 10, 35 and 10, so the buttons sit in
     * the 35-pixel middle row. Column 2 has weight 1.0 and stays empty, which pushes import to the
     * left edge and export and clear to the right.
     */
    private void buildToolbar() {
        JPanel panel = new JPanel();
        panel.setBackground(ColorScheme.JADE);
        panel.setBorder(new MatteBorder(0, 0, 1, 0, ColorScheme.LIGHT_BLUE));
        GridBagConstraints gbc_panel = new GridBagConstraints();
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 0;
        rootPanel.add(panel, gbc_panel);
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{};
        gbl_panel.rowHeights = new int[]{10, 35, 10};
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, 0.0};
        gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0};
        panel.setLayout(gbl_panel);

        importButton = new com.qihoo.jiagu.widget.BrowseButton();
        importButton.applyIcons(SystemInfo.loadIcons(ModuleLoader.decode("btn_import.png")));
        importButton.addActionListener(new ImportButtonListener(this));
        GridBagConstraints gbc_importButton = new GridBagConstraints();
        gbc_importButton.fill = GridBagConstraints.BOTH;
        gbc_importButton.gridx = 1;
        gbc_importButton.gridy = 1;
        panel.add(importButton, gbc_importButton);


        exportButton = new com.qihoo.jiagu.widget.BrowseButton();
        exportButton.applyIcons(SystemInfo.loadIcons(AbstractDao.decode("btn_share.png")));
        GridBagConstraints gbc_exportButton = new GridBagConstraints();
        gbc_exportButton.fill = GridBagConstraints.BOTH;
        gbc_exportButton.gridx = 3;
        gbc_exportButton.gridy = 1;
        panel.add(exportButton, gbc_exportButton);
        exportButton.addActionListener(new ExportButtonListener(this));

        clearButton = new com.qihoo.jiagu.widget.BrowseButton();
        clearButton.applyIcons(SystemInfo.loadIcons(ModuleLoader.decode("btn_remove.png")));

        GridBagConstraints gbc_clearButton = new GridBagConstraints();
        gbc_clearButton.fill = GridBagConstraints.BOTH;
        gbc_clearButton.gridx = 4;
        gbc_clearButton.gridy = 1;
        panel.add(clearButton, gbc_clearButton);
        clearButton.addActionListener(new ClearButtonListener(this));
    }

    /**
     * Rebuilds the AppConfig channel set from the entries whose curkey is 1. For example, two
     * entries with curkey 1 and 0 leave only the first in AppConfig. Each entry is passed to
     * insertOrReplace only when dataChanged is set. Afterwards the value from
     * ProtectionFlags.getChannelFlag is written to the Login row matching the current login name.
     */
    private void saveChannels() {
        AppConfig.clearChannels();
        for (ChannelInfo channel : channelList) {
            if (dataChanged) {
                DbMgr.getInstance().getDaoSession().getChannelDao().insertOrReplace(channel);
            }
            //update curkey
            if (channel.getCurkey() == 1) {
                AppConfig.addChannel(channel);
            }
        }

        // An empty list resets the stored channel flags to 0 before getChannelFlag is called.
        if (channelList.size() == 0) {
            AppConfig.setChannelFlags(0);
        }
        int channel_flag = ProtectionFlags.getChannelFlag(
        );
        // The flag is an int appended to the statement text, while the login name is bound to the
        // "?" placeholder through rawUpdate.
        String rawquery = new StringBuilder().insert(0, ModuleLoader.decode("UPDATE Login SET channel_flag = ")
        ).append(channel_flag).append(AbstractDao.decode(" WHERE loginName = ?"))
        .toString();
        DbMgr.getInstance().getDaoSession().getLoginDao().rawUpdate(rawquery, AppConfig.getLoginName());
    }

    /**
     * buildTable must run first because it creates channelTable, which becomes the scroll pane's
     * view. The scroll pane moves 50 pixels per scroll unit and never scrolls horizontally, so the
     * columns must fit the width.
     */
    private void buildTablePanel() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        GridBagConstraints gbc_panel = new GridBagConstraints();
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 1;
        rootPanel.add(panel, gbc_panel);
        panel.setLayout(new BorderLayout(0, 0));
        buildTable();
        JScrollPane table = new JScrollPane();
        table.getVerticalScrollBar().setUnitIncrement(50);
        table.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        table.getVerticalScrollBar().setUI(new com.qihoo.jiagu.widget.CustomScrollBarUI());
        table.setOpaque(false);
        table.setBorder(Borders.SCROLL_PANE_BORDER);
        table.setViewportView(channelTable);
        panel.add(table);
    }

    /**
     * Always reports success; saveChannels handles none of its DAO failures here.
     */
    @Override
    public boolean save() {
        //保存修改项目信息
        saveChannels();
        return true;
    }

    public ChannelManagerPanel() {
        // 构造
        buildUi();
    }

    /**
     * Places the form on a grid. Row 0 holds the checkbox. Row 1 holds the name label and a name
     * combo spanning columns 3 to 6. Row 2 holds the key and value with the edit button in column
     * 8. Row 3 holds the second key and value with the save button in column 8. Only column 8 has
     * weight, so extra width goes to the right of the buttons, which are anchored WEST to stay
     * beside the fields.
     */
    private void buildInputPanel() {

        JPanel panel = new JPanel();
        panel.setOpaque(false);
        GridBagConstraints gbc_panel = new GridBagConstraints();
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 2;
        rootPanel.add(panel, gbc_panel);
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{};
        gbl_panel.rowHeights = new int[]{};
        gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
        gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0};
        panel.setLayout(gbl_panel);

        enableCheckBox = new com.qihoo.jiagu.widget.StyledCheckBox(AbstractDao.decode("生成渠道包"));
        enableCheckBox.setForeground(ColorScheme.ONYX);
        enableCheckBox.applyIcons(SystemInfo.loadIcons(ModuleLoader.decode("btn_add.png")));
        GridBagConstraints gbc_enableCheckBox = new GridBagConstraints();
        gbc_enableCheckBox.gridx = 1;
        gbc_enableCheckBox.gridy = 0;
        panel.add(enableCheckBox, gbc_enableCheckBox);
        enableCheckBox.addActionListener(new EnableCheckBoxListener(this));


        channelNameLabel = new JLabel(AbstractDao.decode("渠道名称"));
        channelNameLabel.setForeground(ColorScheme.ONYX);
        GridBagConstraints gbc_channelNameLabel = new GridBagConstraints();
        gbc_channelNameLabel.fill = GridBagConstraints.BOTH;
        gbc_channelNameLabel.insets = new Insets(0, 0, 9, 0);
        gbc_channelNameLabel.gridx = 2;
        gbc_channelNameLabel.gridy = 1;
        panel.add(channelNameLabel, gbc_channelNameLabel);

        // Editable, so a name may be picked from CHANNEL_NAMES or typed freely; validateInput
        // reads the result through getSelectedItem.
        channelNameField = new com.qihoo.jiagu.widget.StyledComboBox<>();
        channelNameField.setForeground(ColorScheme.ONYX);
        channelNameField.setEditable(true);
        channelNameField.setFocusable(true);
        GridBagConstraints gbc_channelNameField = new GridBagConstraints();
        gbc_channelNameField.gridwidth = 4;
        gbc_channelNameField.fill = GridBagConstraints.BOTH;
        gbc_channelNameField.insets = new Insets(0, 0, 9, 0);
        gbc_channelNameField.gridx = 3;
        gbc_channelNameField.gridy = 1;
        panel.add(channelNameField, gbc_channelNameField);
        for (String name : MessageStrings.CHANNEL_NAMES) {
            channelNameField.addItem(name);
        }


        keyLabel = new JLabel(ModuleLoader.decode("渠道Key"));
        keyLabel.setForeground(ColorScheme.ONYX);

        GridBagConstraints gbc_keyLabel = new GridBagConstraints();
        gbc_keyLabel.fill = GridBagConstraints.BOTH;
        gbc_keyLabel.gridx = 2;
        gbc_keyLabel.gridy = 2;
        panel.add(keyLabel, gbc_keyLabel);

        // Editable like the name combo and prefilled from CHANNEL_KEYS; the second key combo uses
        // the same list.
        keyField = new com.qihoo.jiagu.widget.StyledComboBox<String>();
        keyField.setForeground(ColorScheme.ONYX);
        keyField.setEditable(true);
        keyField.setFocusable(true);

        GridBagConstraints gbc_textField = new GridBagConstraints();
        gbc_textField.insets = ROW_INSETS;
        gbc_textField.fill = GridBagConstraints.BOTH;
        gbc_textField.gridx = 3;
        gbc_textField.gridy = 2;
        panel.add(keyField, gbc_textField);
        for (String key : MessageStrings.CHANNEL_KEYS) {
            keyField.addItem(key);
        }

        valueLabel = new JLabel(AbstractDao.decode("渠道值"));
        valueLabel.setForeground(ColorScheme.ONYX);
        GridBagConstraints gbc_valueLabel = new GridBagConstraints();
        gbc_valueLabel.fill = GridBagConstraints.BOTH;
        gbc_valueLabel.gridx = 5;
        gbc_valueLabel.gridy = 2;
        panel.add(valueLabel, gbc_valueLabel);

        valueField = new JTextField();
        valueField.setBorder(Borders.TEXT_FIELD_BORDER);
        valueField.setForeground(Color.BLACK);
        valueField.setUI(new com.qihoo.jiagu.widget.HintTextFieldUI(EMPTY_TEXT, ColorScheme.PEWTER, 16));

        GridBagConstraints gbc_textField_2 = new GridBagConstraints();
        gbc_textField_2.insets = ROW_INSETS;
        gbc_textField_2.fill = GridBagConstraints.BOTH;
        gbc_textField_2.gridx = 6;
        gbc_textField_2.gridy = 2;
        panel.add(valueField, gbc_textField_2);


        // In single-pair mode the edit button is the enabled one of the pair; setEditMode(true)
        // disables it and shows saveButton.
        editButton = new com.qihoo.jiagu.widget.BrowseButton();
        editButton.applyIcons(SystemInfo.loadIcons(ModuleLoader.decode("btn_add.png")));
        GridBagConstraints gbc_browseButton = new GridBagConstraints();
        gbc_browseButton.anchor = GridBagConstraints.WEST;
        gbc_browseButton.gridx = 8;
        gbc_browseButton.gridy = 2;
        panel.add(editButton, gbc_browseButton);

        editButton.addActionListener(new EditButtonListener(this));

        secondKeyLabel = new JLabel(AbstractDao.decode("渠道Key2"));
        secondKeyLabel.setForeground(ColorScheme.ONYX);
        GridBagConstraints gbc_secondKeyLabel = new GridBagConstraints();
        gbc_secondKeyLabel.fill = GridBagConstraints.BOTH;
        gbc_secondKeyLabel.gridx = 2;
        gbc_secondKeyLabel.gridy = 3;
        panel.add(secondKeyLabel, gbc_secondKeyLabel);

        secondKeyField = new com.qihoo.jiagu.widget.StyledComboBox<String>();
        secondKeyField.setForeground(ColorScheme.ONYX);
        secondKeyField.setEditable(true);
        secondKeyField.setFocusable(true);
        GridBagConstraints gbc_secondKeyField = new GridBagConstraints();
        gbc_secondKeyField.insets = ROW_INSETS;
        gbc_secondKeyField.fill = GridBagConstraints.BOTH;
        gbc_secondKeyField.gridx = 3;
        gbc_secondKeyField.gridy = 3;
        panel.add(secondKeyField, gbc_secondKeyField);
        for (String key : MessageStrings.CHANNEL_KEYS) {
            secondKeyField.addItem(key);
        }

        secondValueLabel = new JLabel(ModuleLoader.decode("渠道值2"));
        secondValueLabel.setForeground(ColorScheme.ONYX);
        GridBagConstraints gbc_lblValueLabel_1 = new GridBagConstraints();
        gbc_lblValueLabel_1.fill = GridBagConstraints.BOTH;
        gbc_lblValueLabel_1.gridx = 5;
        gbc_lblValueLabel_1.gridy = 3;
        panel.add(secondValueLabel, gbc_lblValueLabel_1);

        secondValueField = new JTextField();
        secondValueField.setBorder(Borders.TEXT_FIELD_BORDER);
        secondValueField.setUI(new com.qihoo.jiagu.widget.HintTextFieldUI(EMPTY_TEXT, ColorScheme.PEWTER, 16));
        secondValueField.setForeground(Color.BLACK);
        GridBagConstraints gbc_textField_edit = new GridBagConstraints();
        gbc_textField_edit.insets = ROW_INSETS;
        gbc_textField_edit.fill = GridBagConstraints.BOTH;
        gbc_textField_edit.gridx = 6;
        gbc_textField_edit.gridy = 3;
        panel.add(secondValueField, gbc_textField_edit);

        saveButton = new com.qihoo.jiagu.widget.BrowseButton();
        saveButton.applyIcons(SystemInfo.loadIcons(AbstractDao.decode("btn_sign.png")));
        GridBagConstraints gbc_browseButton_save = new GridBagConstraints();
        gbc_browseButton_save.insets = ROW_INSETS;
        gbc_browseButton_save.anchor = GridBagConstraints.WEST;
        gbc_browseButton_save.gridx = 8;
        gbc_browseButton_save.gridy = 3;
        panel.add(saveButton, gbc_browseButton_save);
        saveButton.addActionListener(new SaveButtonListener(this));
    }

    private void buildButtonPanel() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        GridBagConstraints gbc_panel = new GridBagConstraints();
        gbc_panel.fill = GridBagConstraints.BOTH;
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 3;
        rootPanel.add(panel, gbc_panel);
        GridBagLayout gbl_panel = new GridBagLayout();
        gbl_panel.columnWidths = new int[]{960};
        gbl_panel.rowHeights = new int[]{58, 10};
        gbl_panel.columnWeights = new double[]{1.0};
        gbl_panel.rowWeights = new double[]{0.0, 0.0};
        panel.setLayout(gbl_panel);

        // Runs ConfirmButtonListener; setFormEnabled disables this button together with the rest
        // of the form.
        confirmButton = new com.qihoo.jiagu.widget.ActionButton("确定");
        confirmButton.setPreferredSize(new Dimension(200, 40));
        confirmButton.setFont(new Font("", Font.PLAIN, 16));
        confirmButton.setForeground(Color.WHITE);
        confirmButton.setBackground(ColorScheme.GREEN);
        confirmButton.setHoverColor(ColorScheme.MINT_GREEN);
        confirmButton.setPressedColor(ColorScheme.JADE_ALT);
        confirmButton.setDisabledColor(ColorScheme.BUTTON_DISABLED);

        GridBagConstraints gbc_logger = new GridBagConstraints();
        gbc_logger.insets = ROW_INSETS;
        gbc_logger.gridx = 0;
        gbc_logger.gridy = 0;
        panel.add(confirmButton, gbc_logger);
        confirmButton.addActionListener(new ConfirmButtonListener(this));
    }

    /**
     * Column order is fixed by the order of addColumnBinding: 0 name, 1 key, 2 value, 3 id, 4
     * curkey. findChannelByRow and the width and editor setup below rely on those indices. The
     * table starts on an empty DefaultTableModel that the binding replaces with one backed by
     * channelList.
     */
    private void buildTable() {
        channelTable = new ChannelTable(this, new DefaultTableModel());

        JTableBinding channelBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, channelList, channelTable, AbstractDao.decode("channels"));

        JTableBinding.ColumnBinding columnBinding = channelBinding.addColumnBinding(ELProperty.create(ModuleLoader.decode("${channelName}")));
        columnBinding.setColumnName(AbstractDao.decode("渠道名称"));
        columnBinding.setColumnClass(String.class);

        JTableBinding.ColumnBinding columnBinding_2 = channelBinding.addColumnBinding(ELProperty.create(ModuleLoader.decode("${channelKey}")));
        columnBinding_2.setColumnName(AbstractDao.decode("渠道Key"));
        columnBinding_2.setColumnClass(String.class);

        JTableBinding.ColumnBinding columnBinding_4 = channelBinding.addColumnBinding(ELProperty.create(ModuleLoader.decode("${channelValue}")));
        columnBinding_4.setColumnName(AbstractDao.decode("渠道值"));
        columnBinding_4.setColumnClass(String.class);

        JTableBinding.ColumnBinding columnBinding_5 = channelBinding.addColumnBinding(ELProperty.create(ModuleLoader.decode("${id}")));
        columnBinding_5.setColumnName(AbstractDao.decode("id"));
        columnBinding_5.setColumnClass(String.class);

        JTableBinding.ColumnBinding columnBinding_6 = channelBinding.addColumnBinding(ELProperty.create(ModuleLoader.decode("${curkey}")));
        columnBinding_6.setColumnName(AbstractDao.decode("选择"));
        columnBinding_6.setColumnClass(Integer.class);
        // Only the curkey column is marked editable on its binding; column 1 receives its own
        // editor further down.
        columnBinding_6.setEditable(true);

        BindingGroup bindingGroup = new BindingGroup();
        bindingGroup.addBinding(channelBinding);

        channelBinding.bind();
        pack();

        channelTable.setDefaultRenderer(Object.class, new com.qihoo.jiagu.widget.table.SoCellRenderer());
        // Column reordering is blocked so view column 3 always stays the id column that
        // findChannelByRow reads.
        channelTable.getTableHeader().setReorderingAllowed(false);

        channelTable.getTableHeader().setDefaultRenderer(new com.qihoo.jiagu.widget.table.HeaderRenderer(false, 38, 0));
        // Widths 240, 336, 172 and 172 plus the hidden 0-pixel id column give 920 pixels.
        channelTable.getColumnModel().getColumn(0).setPreferredWidth(240);
        channelTable.getColumnModel().getColumn(1).setPreferredWidth(336);
        channelTable.getColumnModel().getColumn(2).setPreferredWidth(172);

        channelTable.getColumnModel().getColumn(4).setPreferredWidth(172);
        // column 3 holds the channel id and is kept hidden
        channelTable.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(0);
        channelTable.getTableHeader().getColumnModel().getColumn(3).setMinWidth(0);
        channelTable.getTableHeader().getColumnModel().getColumn(3).setPreferredWidth(0);
        // The key column uses one ChannelCellEditor class as both editor and renderer, with
        // separate instances.
        channelTable.getColumnModel().getColumn(1).setCellEditor(new ChannelCellEditor(this));
        channelTable.getColumnModel().getColumn(1).setCellRenderer(new ChannelCellEditor(this));
        channelTable.getColumnModel().getColumn(4).setHeaderRenderer(new SelectionHeaderRenderer(this, channelTable.getTableHeader()));
        channelTable.getColumnModel().getColumn(4).setCellEditor(new SelectionCellEditor(this, new com.qihoo.jiagu.widget.StyledCheckBox()));
        channelTable.getColumnModel().getColumn(4).setCellRenderer(new SelectionCellRenderer(this, new com.qihoo.jiagu.widget.IconRadioButton()));

        channelTable.setPreferredScrollableViewportSize(new Dimension(600, 120));
        channelTable.setFillsViewportHeight(true);
        // Rows can be sorted, and ChannelRowSorter replaces the automatic sorter just below. Since
        // view order can differ from list order, rows are mapped to entries by id rather than by
        // position.
        channelTable.setAutoCreateRowSorter(true);
        channelTable.setRowHeight(45);
        channelTable.setGridColor(ColorScheme.LIGHT_GRAY);

        channelTable.setForeground(ColorScheme.ONYX);
        channelTable.setSelectionBackground(ColorScheme.MIST);
        channelTable.setRowSorter(new ChannelRowSorter(this, channelTable.getModel()));
        channelTable.addKeyListener(new TableKeyListener(this));
        channelTable.addMouseListener(new TableMouseListener(this));
    }

    /**
     * Does nothing while the checkbox is unticked or no row is selected. For key "a|b" and value
     * "1|2" it enters edit mode and fills key "a", value "1", second key "b" and second value "2".
     * With "a|b|c", the second key gets "b|c". If only one of the two strings contains "|", the
     * whole strings go into the first pair and the second pair is blanked.
     */
    public void fillFormFromSelection() {
        if (!enableCheckBox.isSelected()) {
            return;
        }
        int rowIndex = channelTable.getSelectedRow();
        if (rowIndex < 0 || channelTable.getRowCount() <= 0) {
            return;
        }
        ChannelInfo selectedChannel = findChannelByRow(rowIndex);
        String key = selectedChannel.getChannelKey();
        String value = selectedChannel.getChannelValue();

        if (key.contains(SEPARATOR) && value.contains(SEPARATOR)) {
            setEditMode(true);
            int key_index = key.indexOf(SEPARATOR);
            int value_index = value.indexOf(SEPARATOR);
            keyField.setSelectedItem(key.substring(0, key_index));
            channelNameField.setSelectedItem(selectedChannel.getChannelName());
            valueField.setText(value.substring(0, value_index));
            valueField.setForeground(Color.BLACK);

            secondKeyField.setSelectedItem(key.substring(key_index + 1));
            secondValueField.setText(value.substring(value_index + 1));
            secondValueField.setForeground(Color.BLACK);
        } else {
            setEditMode(false);
            keyField.setSelectedItem(key);
            channelNameField.setSelectedItem(selectedChannel.getChannelName());
            valueField.setText(value);

            valueField.setForeground(Color.BLACK);
            secondKeyField.setSelectedItem(EMPTY_TEXT);
            secondValueField.setText(EMPTY_TEXT);

        }
    }

    /**
     * Applies the enabled state to every form component. The edit and save buttons also depend on
     * editMode, so at most one of them is enabled. The export and clear buttons are left as they
     * are. Disabled tables are drawn in SILVER_TONE so the greyed state is visible.
     */
    protected void setFormEnabled(boolean isEnabled) {
        enableCheckBox.setSelected(isEnabled);

        keyLabel.setEnabled(isEnabled);
        channelNameLabel.setEnabled(isEnabled);
        valueLabel.setEnabled(isEnabled);
        confirmButton.setEnabled(isEnabled);

        importButton.setEnabled(isEnabled);
        channelNameField.setEnabled(isEnabled);
        keyField.setEnabled(isEnabled);
        valueField.setEnabled(isEnabled);

        channelTable.setEnabled(isEnabled);
        secondKeyLabel.setEnabled(isEnabled);
        secondValueLabel.setEnabled(isEnabled);
        secondKeyField.setEnabled(isEnabled);
        secondValueField.setEnabled(isEnabled);
        editButton.setEnabled(isEnabled && !editMode);
        saveButton.setEnabled(isEnabled && editMode);
        if (!isEnabled) {
            channelTable.setForeground(ColorScheme.SILVER_TONE);
            channelTable.getTableHeader().setForeground(ColorScheme.SILVER_TONE);
        } else {
            channelTable.setForeground(ColorScheme.ONYX);
            channelTable.getTableHeader().setForeground(ColorScheme.OLIVE_GRAY);
        }
    }

    /**
     * Reads entries for the current login from the database, not from channelList; the local list
     * shadows the static field. Entries added or removed in the table therefore do not appear in
     * the file until they are saved. An empty result only shows a message.
     */
    final void exportToFile(String exportFilePath) {

        List<ChannelInfo> channelList = DbMgr.getInstance().getDaoSession().getChannelDao().queryBuilder().where(ChannelInfoDao.Properties.Lname.eq(AppConfig.getLoginName())).list();

        if (channelList == null || channelList.size() == 0) {
            Dialogs.info(this, "导出渠道", "没有可导出的渠道");
        } else {
            File exportFile = new File(exportFilePath);
            if (exportFile.exists()) {
                //文件已存在，提示是否确认覆盖
                if (Dialogs.confirm(this, "导出渠道", "文件已存在，确定要覆盖么？") != 0) {
                    return;
                }
            }
            // Creates the missing parent directories and an empty file first. A failure here is
            // only printed, and the write below then reports its own error.
            if (!exportFile.exists() && !exportFile.isDirectory()) {
                try {
                    exportFile.getParentFile().mkdirs();
                    exportFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Writes UTF-8. Each entry becomes key, name and value in that order, joined and
                // ended by the strings passed through decode.
                OutputStreamWriter ow = new OutputStreamWriter(new FileOutputStream(exportFile), "UTF-8");

                for (ChannelInfo channeInfo : channelList) {
                    ow.write(channeInfo.getChannelKey() + AbstractDao.decode(" ") + channeInfo.getChannelName() + ModuleLoader.decode(" ") + channeInfo.getChannelValue() + AbstractDao.decode("\n"));
                }
                ow.flush();
                ow.close();
                Dialogs.info(this, "导出渠道", "已导出到 " + exportFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * importChannels fills the given list and returns its success separately. Entries it parsed
     * are appended to the table even when it reports failure. dataChanged is set in every case, so
     * the next save writes the whole list, existing rows included. The dialog reports the number
     * added, for example 3, or that the file had no channels.
     */
    void importFromFile(final String importFilePath) {
        List<ChannelInfo> channelInfoList2 = new ArrayList<ChannelInfo>();
        boolean isSuccessful = ItemBiz.Instance().importChannels(importFilePath, channelInfoList2);

        for (ChannelInfo channel : channelInfoList2) {
            channelList.add(channel);
        }
        dataChanged = true;
        if (isSuccessful) {
            if (channelInfoList2.size() > 0) {
                Dialogs.info(this, "导入渠道", "已导入 " + channelInfoList2.size() + ModuleLoader.decode(" 个渠道：") + importFilePath);
            } else {
                Dialogs.info(this, "导入渠道", "文件中没有渠道：" + importFilePath);
            }

        } else {
            Dialogs.error(this, "导入渠道", "导入失败");
        }
    }

    /**
     * A null query result leaves the current list as it is; otherwise the list contents are
     * replaced. The table refresh is queued on the event thread with invokeLater, so it runs after
     * the binding has seen the new rows.
     */
    public void loadChannels() {
        List<ChannelInfo> items = DbMgr.getInstance().getDaoSession().getChannelDao().queryBuilder().where(ChannelInfoDao.Properties.Lname.eq(AppConfig.getLoginName())).list();
        if (items == null) {
            return;
        }
        channelList.clear();
        channelList.addAll(items);
        SwingUtilities.invokeLater(new RefreshTableTask(this));
    }

    /**
     * Shows or hides the second key/value row and swaps which of the edit and save buttons is
     * usable. It ignores the form's enabled state, which setFormEnabled takes into account.
     */
    private void setEditMode(boolean edit) {
        editMode = edit;

        secondKeyLabel.setVisible(edit);
        secondValueLabel.setVisible(edit);
        secondKeyField.setVisible(edit);
        secondValueField.setVisible(edit);
        editButton.setEnabled(!edit);
        saveButton.setVisible(edit);
        saveButton.setEnabled(edit);
    }

    /**
     * Warns when nothing is selected and removes nothing unless the confirm dialog returns 0.
     * Selected rows are processed from the last to the first, so each removal, which updates the
     * bound table, leaves the smaller view indices still to be handled unchanged.
     */
    final void deleteSelected() {
        int[] selectedindexs = channelTable.getSelectedRows();
        if (selectedindexs == null || selectedindexs.length < 1 || channelTable.getRowCount() <= 0) {
            Dialogs.warn(this, "删除渠道", "请先选择要删除的渠道");
        } else {
            if (Dialogs.confirm(this, "删除渠道", "确定要删除选中的渠道么？") != 0) {
                return;
            }
            for (int i = selectedindexs.length - 1; i >= 0; i--) {
                ChannelInfo item = findChannelByRow(selectedindexs[i]);
                channelList.remove(item);
            }
        }
    }

    /**
     * Reads the hidden id through view coordinates, so it stays correct under sorting. It returns
     * the first entry whose id equals that value, or null when none matches.
     */
    private ChannelInfo findChannelByRow(int rowIndex) {
        String channelId = (String) channelTable.getValueAt(rowIndex, 3);
        ChannelInfo channelItemInfo = null;
        for (ChannelInfo itemInfo : channelList) {
            if (itemInfo.getId().equals(channelId)) {
                channelItemInfo = itemInfo;
                break;
            }
        }
        return channelItemInfo;
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false. The key, name and value must be non-empty, the key must not contain "|", each must be
     * at most 200 characters, and none may make StringUtil.containsAnyChar report a match. In edit
     * mode the second key and value must pass the same emptiness, length and character checks, and
     * the second key must differ from the first. For example, "k1" twice is rejected.
     */
    final boolean validateInput() {
        String keyStr = (String) keyField.getSelectedItem();
        String valueBiz = (String) channelNameField.getSelectedItem();
        if (TextUtils.isEmpty(keyStr) || TextUtils.isEmpty(valueBiz)
                || TextUtils.isEmpty(valueField.getText())) {
            Dialogs.hint(this, "渠道", "渠道Key、渠道名称和渠道值都不能为空");
            return false;
        } else if (keyStr.contains(SEPARATOR)) {
            Dialogs.warn(this, "渠道", "渠道Key不能含有 |");
            return false;
        } else if (keyStr.length() > 200
                || valueBiz.length() > 200
                || valueField.getText().length() > 200) {
            Dialogs.hint(this, "渠道", "渠道Key、渠道名称和渠道值不能超过200个字符");
            return false;
        } else if (StringUtil.containsAnyChar(keyStr) ||
                StringUtil.containsAnyChar(valueBiz) ||
                StringUtil.containsAnyChar(valueField.getText())) {
            Dialogs.hint(this, "渠道", "渠道Key、渠道名称和渠道值不能含有空格等特殊字符");
            return false;
        } else if (editMode) {
            String secondKeyStr = (String) secondKeyField.getSelectedItem();
            if (TextUtils.isEmpty(secondKeyStr) ||
                    TextUtils.isEmpty(secondValueField.getText())) {

                Dialogs.hint(this, "渠道", "第二个渠道Key和渠道值都不能为空");

                return false;

            } else if (secondKeyStr.length() > 200
                    || secondValueField.getText().length() > 200) {

                Dialogs.hint(this, "渠道", "第二个渠道Key和渠道值不能超过200个字符");

                return false;
            } else if (StringUtil.containsAnyChar(secondKeyStr) ||
                    StringUtil.containsAnyChar(secondValueField.getText())
            ) {

                Dialogs.hint(this, "渠道", "第二个渠道Key和渠道值不能含有空格等特殊字符");
                return false;
            } else if (secondKeyStr.equals(keyStr)) {

                Dialogs.hint(this, "渠道", "两个渠道Key不能相同");
                return false;
            }

        }
        return true;
    }

    /**
     * Returns the curkey shared by all entries, or -1 as soon as two differ. An empty list gives
     * 1. For example, [1,1] gives 1, [0,0] gives 0 and [1,0] gives -1.
     */
    private int getCommonCurkey() {
        int curKey = 1;
        boolean firstRecord = true;
        for (ChannelInfo channel : channelList) {

            if (!firstRecord && curKey != channel.getCurkey()) {
                curKey = -1;
                break;
            } else {
                curKey = channel.getCurkey();
            }
            firstRecord = false;
        }
        return curKey;
    }


    /**
     * Public entry point for showing the second key/value row; it neither clears nor fills any
     * field.
     */
    public void startEdit() {
        setEditMode(true);
    }
}
