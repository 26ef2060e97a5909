/*
 * A modal Swing dialog gathers the listing details for one app package and submits them: a
 * three-level category, the app name, description, summary, platform, tags, new-version notes, an
 * icon, screenshots, extra package, email, website and remark fields, and a data-package path.
 * Before showDialog is called, the caller must supply the flat CategoryNode list through
 * setCategories and fill apkInfo. initUi then builds the form and fills the cascading category
 * combos, which are linked only by parent ids. The AppDetail in appInfo is the model shared by all
 * steps: loadCache and fillFormFromInfo push it into the widgets, and collectFormToInfo copies
 * widget values back. On submit the validators run in a fixed order and the first failure stops
 * the submit. If all pass, the form is stored in the DevCache table and handed to an UploadTask on
 * a new thread.
 */
package com.qihoo.jiagu.ui.appinfo;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.MessageStrings;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.ApkInfo;
import com.qihoo.jiagu.db.DevCache;
import com.qihoo.jiagu.db.DevCacheDao;
import com.qihoo.jiagu.bean.common.text.ResourceStrings;
import com.qihoo.jiagu.bean.app.AppDetail;
import com.qihoo.jiagu.bean.app.CategoryNode;
import com.qihoo.jiagu.widget.FieldLabel;
import com.qihoo.jiagu.theme.StringCipher;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.DateUtil;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.StringUtil;
import com.qihoo.jiagu.zip.SystemInfo;
import com.sun.javafx.application.PlatformImpl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import org.apache.http.util.TextUtils;

public class AppInfoDialog extends JDialog {

	/**
	 * Background for the five screenshot previews. It stays null until initUi sets it, so initUi
	 * must run before buildScreenshotPanel reads it, which the panel order in initUi ensures.
	 */
	private Color labelBackground = null;
	/**
	 * One Insets instance passed to nearly every GridBagConstraints in the form, giving each cell
	 * a 5-pixel gap below and to the right. The submit button uses its own insets with no right
	 * gap.
	 */
	private Insets fieldInsets = new Insets(0, 0, 5, 5);

	/**
	 * The flat category tree. Top-level nodes have parent id 0, and deeper nodes point to their
	 * parent's id. The populate, refresh, restore, collect and findCategoryId methods all read it.
	 * It must be set before initUi runs, because populateCategories iterates it without a null
	 * check.
	 */
	private List<CategoryNode> categories;

	private static final long serialVersionUID = 1L;
	private JButton selectFileButton;
	/**
	 * Package-private, like the other unmodified widget fields, so other classes in this package
	 * can read and change these widgets directly.
	 */
	JTextField pathField;
	JTextField packageField;
	private JButton clearButton;
	private JEditorPane pathHintArea;
	/**
	 * Created hidden in buildSubmitPanel. Nothing in this class makes it visible, so it is left to
	 * classes that receive this dialog.
	 */
	JProgressBar progressBar;
	private JLabel typeHeaderLabel;
	private JTextField emailField;
	private JTextField fileSizeField;
	private JButton chooseFileButton;
	private JLabel md5Label;
	private JLabel fileNameLabel;
	private JLabel packageNameLabel;
	private JLabel typeLabel;
	private JComboBox<String> categoryCombo;
	private JComboBox<String> subCategoryCombo;
	/**
	 * Tag chooser whose entries are rebuilt by updateTags whenever the top-level category changes.
	 * validateTags checks only that some entry is selected.
	 */
	private TagSelector<String> tagSelector;
	JButton submitButton;
	private JComboBox<String> leafCombo;
	private JTextField appNameField;
	private JEditorPane descriptionArea;
	private JEditorPane summaryArea;
	private JComboBox<String> platformCombo;
	JLabel iconPreview;
	JLabel shot1Preview;
	JLabel shot2Preview;
	JLabel shot3Preview;
	JLabel shot4Preview;
	JLabel shot5Preview;
	private JTextField websiteField;
	private JEditorPane featuresArea;
	private JTextField remarkField;
	/**
	 * Panel holding the package, email, website and remark rows. initUi keeps a reference to it so
	 * updateTags can show it for top-level id 1133 and hide it for 1131 and 1132.
	 */
	private JPanel extraPanel;
	private JEditorPane titleArea;
	/**
	 * Red hint next to the package field. validateSubCategory shows or hides it.
	 */
	JLabel packageErrorLabel;
	private JLabel websiteErrorLabel;
	private JLabel emailErrorLabel;
	private JLabel descErrorLabel;
	private JLabel appNameErrorLabel;
	private JLabel summaryErrorLabel;
	private JLabel descriptionErrorLabel;
	/**
	 * Bounding box, in pixels, that loadImage scales previews into while keeping the aspect ratio.
	 */
	private final double maxIconWidth = 185;
	private final double maxIconHeight = 185;
	/**
	 * Maximum age of a DevCache row that loadCache will still use: 186,400,000 ms is 186,400
	 * seconds, about 51.8 hours.
	 */
	private final long cacheValidMillis = 186400000L;
	/**
	 * Background of the section header strips. It is also the foreground of the title text and the
	 * icon preview's background.
	 */
	private Color headerColor = new Color(0x13, 0x7B, 0xB5);
	private Color headerTextColor = new Color(0xd7, 0xe6, 0xec);
	private Font labelFont = null;
	/**
	 * The AppDetail model behind the form. showDialog creates an empty one if none was set, and
	 * loadCache may replace it with a cached copy.
	 */
	AppDetail appInfo = null;
	/**
	 * Facts read from the chosen package file. copyApkInfo copies them into appInfo, so this field
	 * must be set before loadCache or copyApkInfo runs.
	 */
	ApkInfo apkInfo = null;

	/**
	 * Builds the whole dialog each time it is called, so calling it twice replaces the previous
	 * content pane. It sets up the window, stacks the section panels in a scrolling column, sets
	 * the title text, then fills the category combos.
	 */
	public void initUi() {
		// Modal, so setVisible(true) in showDialog blocks the caller until the dialog closes.
		setModal(true);

		String fontName = UIManager.getFont(StringCipher.decrypt("Label.font")).toString();
		labelFont = new Font(fontName, Font.PLAIN, 16);

		labelBackground = new Color(255, 255, 0);

		setIconImage(Toolkit.getDefaultToolkit().getImage(SystemInfo.resolvePath(ResourceStrings.text("tab_home.png"))));
		setTitle(StringCipher.decrypt("应用上架信息"));
		setResizable(true);
		setMinimumSize(new Dimension(810, 760));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setBounds(300, 100, 855, 800);
		// Adds the close listener in addition to DISPOSE_ON_CLOSE, so the dialog is still disposed
		// after the listener runs.
		addWindowListener(new WindowCloseListener(this));

		JPanel mainPanel = new JPanel();
		setContentPane(mainPanel);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Everything below scrolls vertically. Horizontal scrolling is turned off, so the panels
		// must fit the width, which is why the dialog has a minimum size.
		JScrollPane mainScrollPane = new JScrollPane();
		mainScrollPane.getVerticalScrollBar().setUnitIncrement(50);
		mainPanel.add(mainScrollPane);
		mainScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		JPanel fieldsPanel = new JPanel();
		fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
		mainScrollPane.setViewportView(fieldsPanel);

		// The order of these calls is the top-to-bottom order of the sections. Each builder also
		// assigns the widget fields that later methods use, so this whole block must finish before
		// fillFormFromInfo or any validator runs.
		fieldsPanel.add(buildTitlePanel());
		fieldsPanel.add(buildFileInfoPanel());
		fieldsPanel.add(buildCategoryPanel());
		fieldsPanel.add(buildAppNamePanel());
		fieldsPanel.add(buildPlatformPanel());
		fieldsPanel.add(buildTagPanel());
		fieldsPanel.add(buildDescriptionPanel());
		fieldsPanel.add(buildSummaryPanel());
		fieldsPanel.add(buildFeaturesPanel());
		fieldsPanel.add(buildScreenshotPanel());
		// The basic-info panel is saved in extraPanel here because updateTags toggles its
		// visibility later.
		fieldsPanel.add(extraPanel = buildBasicInfoPanel());
		fieldsPanel.add(buildFilePanel());
		fieldsPanel.add(buildSubmitPanel());

		// titleArea only exists once buildTitlePanel has run above, so this text cannot be set
		// earlier.
		titleArea.setText(ResourceStrings.text("填写应用信息，提交到应用市场"));

		// These three steps cascade. The top-level combo is filled first. refreshSubCategories
		// then fills the second level from the selected top item and rebuilds the tags.
		// refreshLeafCombo then fills the third level from both selections. Running them out of
		// order leaves a lower combo empty.
		populateCategories();
		refreshSubCategories();
		refreshLeafCombo();
	}

	/**
	 * One-column grid with three rows: a grey strip, the hidden progress bar, and the submit
	 * button wired to SubmitListener.
	 */
	private JPanel buildSubmitPanel() {
		JPanel panel = new JPanel();
		GridBagLayout bl_panel = new GridBagLayout();
		bl_panel.columnWidths = new int[] { 750 };
		bl_panel.rowHeights = new int[] {};
		panel.setLayout(bl_panel);

		{
			// An empty opaque label filled across its cell, so it shows as a grey bar above the
			// button.
			JLabel label = new JLabel();
			label.setBackground(new Color(216, 216, 216));
			label.setOpaque(true);
			GridBagConstraints gbc_label = new GridBagConstraints();
			gbc_label.fill = GridBagConstraints.BOTH;
			gbc_label.insets = fieldInsets;
			gbc_label.gridx = 0;
			gbc_label.gridy = 0;
			panel.add(label, gbc_label);
		}

		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		GridBagConstraints gbc_progressBar = new GridBagConstraints();
		gbc_progressBar.insets = fieldInsets;
		gbc_progressBar.gridx = 0;
		gbc_progressBar.gridy = 1;
		panel.add(progressBar, gbc_progressBar);

		submitButton = new JButton(ResourceStrings.text("提交"));
		submitButton.setFont(labelFont);

		submitButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		submitButton.setAlignmentY(1.0f);
		GridBagConstraints gbc_submitButton = new GridBagConstraints();
		gbc_submitButton.fill = GridBagConstraints.VERTICAL;
		gbc_submitButton.insets = new Insets(0, 0, 5, 0);
		gbc_submitButton.gridx = 0;
		gbc_submitButton.gridy = 2;
		panel.add(submitButton, gbc_submitButton);
		// The button click goes to SubmitListener, which gets this dialog as its argument.
		submitButton.addActionListener(new SubmitListener(this));
		return panel;
	}

	public AppInfoDialog() {
	}

	/**
	 * Entry point for callers. The category list and apkInfo must already be set, because initUi
	 * reads the categories, and a later loadCache reads apkInfo.
	 */
	public void showDialog() {
		// Keeps an AppDetail set before this call, so a prepared model is not replaced. A fresh
		// empty one is created only when none exists.
		if (appInfo == null)
			appInfo = new AppDetail();
		// Because setModal(true) is set inside initUi, the next call blocks until the dialog is
		// closed.
		initUi();
		setVisible(true);
	}

	/**
	 * Centers this dialog over the parent's bounds using integer division. For example, a parent
	 * at x=100 with width 1000 and this dialog 855 wide gives x = 100 + 145/2 = 172. A dialog
	 * larger than its parent gets a position left of or above the parent.
	 */
	public void centerOn(Component parent) {
		Rectangle pr = parent.getBounds();
		Rectangle r = getBounds();
		setLocation(pr.x + (pr.width - r.width) / 2, pr.y + (pr.height - r.height) / 2);
	}

	/**
	 * A null argument is ignored and the previous list is kept. The list is stored by reference,
	 * not copied.
	 */
	public void setCategories(java.util.List<CategoryNode> categories) {
		if (categories == null)
			return;
		this.categories = categories;
	}

	/**
	 * Stand-alone launcher: prints a string, then queues MainRunnable on the AWT event thread so
	 * the Swing work runs there.
	 */
	public static void main(String args[]) {
		System.out.println(ResourceStrings.text("应用上架信息"));
		EventQueue.invokeLater(new MainRunnable());
	}

	/**
	 * Builds the extra fields section as a grid: a header in row 0, then the package, email,
	 * website and remark rows. The error labels sit in column 2 beside their fields. The four
	 * fixed row heights cover rows 0 to 3, and the remark row takes its natural height.
	 */
	private JPanel buildBasicInfoPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] {};
		// Only rows 0 to 3 get a fixed 30-pixel height. The remark row at gridy 4 is sized by its
		// contents.
		gbl_panel.rowHeights = new int[] { 30, 30, 30, 30 };
		panel.setLayout(gbl_panel);

		{
			JLabel label = new JLabel(StringCipher.decrypt("开发者信息"));
			label.setFont(labelFont);
			GridBagConstraints gbc_label = new GridBagConstraints();
			gbc_label.fill = GridBagConstraints.BOTH;
			gbc_label.anchor = GridBagConstraints.WEST;
			gbc_label.insets = fieldInsets;
			gbc_label.gridwidth = 4;
			gbc_label.gridx = 0;
			gbc_label.gridy = 0;
			panel.add(label, gbc_label);
		}
		{
			FieldLabel packageLabel = new FieldLabel(ResourceStrings.text("包名"));
			GridBagConstraints gbc_packageLabel = new GridBagConstraints();
			gbc_packageLabel.anchor = GridBagConstraints.EAST;
			gbc_packageLabel.insets = fieldInsets;
			gbc_packageLabel.gridx = 0;
			gbc_packageLabel.gridy = 1;
			panel.add(packageLabel, gbc_packageLabel);
		}
		{
			// The package field is checked on focus change by PackageFocusListener, and on submit
			// by validateSubCategory.
			packageField = new JTextField();
			GridBagConstraints gbc_packageField = new GridBagConstraints();
			gbc_packageField.fill = GridBagConstraints.HORIZONTAL;
			gbc_packageField.insets = fieldInsets;
			gbc_packageField.gridx = 1;
			gbc_packageField.gridy = 1;
			panel.add(packageField, gbc_packageField);
			// The email and website fields below also get focus listeners. Those checks run again
			// on submit when category index 2 is selected.
			packageField.addFocusListener(new PackageFocusListener(this));
		}
		{
			// Starts hidden and is only made visible by validateSubCategory when the package field
			// is empty.
			packageErrorLabel = new JLabel(StringCipher.decrypt("请填写包名"));
			packageErrorLabel.setVisible(false);
			packageErrorLabel.setForeground(Color.RED);
			GridBagConstraints gbc_packageErrorLabel = new GridBagConstraints();
			gbc_packageErrorLabel.anchor = GridBagConstraints.WEST;
			gbc_packageErrorLabel.insets = fieldInsets;
			gbc_packageErrorLabel.gridx = 2;
			gbc_packageErrorLabel.gridy = 1;
			panel.add(packageErrorLabel, gbc_packageErrorLabel);
		}
		{
			JLabel emailLabel = new JLabel(ResourceStrings.text("邮箱"));
			GridBagConstraints gbc_emailLabel = new GridBagConstraints();
			gbc_emailLabel.anchor = GridBagConstraints.EAST;
			gbc_emailLabel.insets = fieldInsets;
			gbc_emailLabel.gridx = 0;
			gbc_emailLabel.gridy = 2;
			panel.add(emailLabel, gbc_emailLabel);
		}
		{
			emailField = new JTextField();
			GridBagConstraints gbc_emailField = new GridBagConstraints();
			gbc_emailField.fill = GridBagConstraints.HORIZONTAL;
			gbc_emailField.insets = fieldInsets;
			gbc_emailField.gridx = 1;
			gbc_emailField.gridy = 2;
			panel.add(emailField, gbc_emailField);
			emailField.addFocusListener(new EmailFocusListener(this));
		}
		{
			// Starts hidden with empty text. validateEmail only toggles its visibility and never
			// sets text, so it shows no message unless some other class gives it text.
			emailErrorLabel = new JLabel("");
			emailErrorLabel.setForeground(Color.RED);
			emailErrorLabel.setVisible(false);
			GridBagConstraints gbc_emailErrorLabel = new GridBagConstraints();
			gbc_emailErrorLabel.insets = fieldInsets;
			gbc_emailErrorLabel.gridx = 2;
			gbc_emailErrorLabel.gridy = 2;
			panel.add(emailErrorLabel, gbc_emailErrorLabel);
		}
		{
			JLabel websiteLabel = new JLabel(StringCipher.decrypt("网址"));
			GridBagConstraints gbc_websiteLabel = new GridBagConstraints();
			gbc_websiteLabel.anchor = GridBagConstraints.EAST;
			gbc_websiteLabel.insets = fieldInsets;
			gbc_websiteLabel.gridx = 0;
			gbc_websiteLabel.gridy = 3;
			panel.add(websiteLabel, gbc_websiteLabel);
		}
		{
			websiteField = new JTextField();
			GridBagConstraints gbc_websiteField = new GridBagConstraints();
			gbc_websiteField.fill = GridBagConstraints.HORIZONTAL;
			gbc_websiteField.insets = fieldInsets;
			gbc_websiteField.gridx = 1;
			gbc_websiteField.gridy = 3;
			panel.add(websiteField, gbc_websiteField);
			websiteField.addFocusListener(new WebsiteFocusListener(this));
		}
		{
			websiteErrorLabel = new JLabel("");
			websiteErrorLabel.setForeground(Color.RED);
			websiteErrorLabel.setVisible(false);
			GridBagConstraints gbc_websiteErrorLabel = new GridBagConstraints();
			gbc_websiteErrorLabel.insets = fieldInsets;
			gbc_websiteErrorLabel.gridx = 2;
			gbc_websiteErrorLabel.gridy = 3;
			panel.add(websiteErrorLabel, gbc_websiteErrorLabel);
		}
		{
			JLabel remarkLabel = new JLabel(ResourceStrings.text("备注"));
			GridBagConstraints gbc_remarkLabel = new GridBagConstraints();
			gbc_remarkLabel.anchor = GridBagConstraints.EAST;
			gbc_remarkLabel.insets = fieldInsets;
			gbc_remarkLabel.gridx = 0;
			gbc_remarkLabel.gridy = 4;
			panel.add(remarkLabel, gbc_remarkLabel);
		}
		{
			remarkField = new JTextField();
			GridBagConstraints gbc_remarkField = new GridBagConstraints();
			gbc_remarkField.fill = GridBagConstraints.HORIZONTAL;
			gbc_remarkField.insets = fieldInsets;
			gbc_remarkField.gridx = 1;
			gbc_remarkField.gridy = 4;
			panel.add(remarkField, gbc_remarkField);
		}
		return panel;
	}

	/**
	 * Row holding the title text. Column 0 is a fixed 300-pixel gap, and column 1 takes all extra
	 * width because its weight is 1.0.
	 */
	private JPanel buildTitlePanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 300, 400 };
		gbl_panel.rowHeights = new int[] { 40 };
		gbl_panel.columnWeights = new double[] { 0.0, 1.0 };
		gbl_panel.rowWeights = new double[] { 0.0 };
		panel.setLayout(gbl_panel);

		{
			// Read-only editor pane used as a label. Its text is set in initUi after this panel is
			// built.
			titleArea = new JEditorPane();
			titleArea.setEditable(false);
			titleArea.setForeground(headerColor);
			titleArea.setFont(labelFont);

			titleArea.setBackground(new Color(240, 240, 240));
			GridBagConstraints gbc_titleArea = new GridBagConstraints();
			gbc_titleArea.fill = GridBagConstraints.HORIZONTAL;
			gbc_titleArea.gridwidth = 2;
			gbc_titleArea.gridx = 1;
			gbc_titleArea.gridy = 0;
			panel.add(titleArea, gbc_titleArea);
		}
		return panel;
	}

	/**
	 * Builds the data-package section: a colored header, the read-only path field with browse and
	 * clear buttons, and a grey hint pane under them. typeHeaderLabel is the row caption that
	 * updateTags later relabels.
	 */
	private JPanel buildFilePanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] {};
		gbl_panel.rowHeights = new int[] { 30, 30, 30, 30 };
		panel.setLayout(gbl_panel);

		{
			{
				JLabel label = new JLabel(StringCipher.decrypt("数据包"));
				label.setFont(labelFont);
				label.setForeground(headerTextColor);
				label.setBackground(headerColor);
				label.setOpaque(true);
				GridBagConstraints gbc_label = new GridBagConstraints();
				gbc_label.fill = GridBagConstraints.BOTH;
				gbc_label.anchor = GridBagConstraints.WEST;
				gbc_label.insets = fieldInsets;
				gbc_label.gridwidth = 4;
				gbc_label.gridx = 0;
				gbc_label.gridy = 0;
				panel.add(label, gbc_label);
			}
			{
				typeHeaderLabel = new JLabel(ResourceStrings.text("数据包路径"));
				GridBagConstraints gbc_typeHeaderLabel = new GridBagConstraints();
				gbc_typeHeaderLabel.fill = GridBagConstraints.VERTICAL;
				gbc_typeHeaderLabel.anchor = GridBagConstraints.EAST;
				gbc_typeHeaderLabel.insets = fieldInsets;
				gbc_typeHeaderLabel.gridx = 0;
				gbc_typeHeaderLabel.gridy = 1;
				panel.add(typeHeaderLabel, gbc_typeHeaderLabel);
			}
			{
				pathField = new JTextField();
				GridBagConstraints gbc_pathField = new GridBagConstraints();
				gbc_pathField.insets = fieldInsets;
				gbc_pathField.fill = GridBagConstraints.BOTH;
				gbc_pathField.gridx = 1;
				gbc_pathField.gridy = 1;
				panel.add(pathField, gbc_pathField);
				pathField.setColumns(10);
				// Not editable, so its text changes only from code, such as fillFormFromInfo or
				// the listeners wired below. validatePath requires it when category index 1 is
				// selected.
				pathField.setEditable(false);
			}
			selectFileButton = new JButton(StringCipher.decrypt("浏览"));
			GridBagConstraints gbc_selectFileButton = new GridBagConstraints();
			gbc_selectFileButton.fill = GridBagConstraints.VERTICAL;
			gbc_selectFileButton.anchor = GridBagConstraints.WEST;
			gbc_selectFileButton.insets = fieldInsets;
			gbc_selectFileButton.gridx = 2;
			gbc_selectFileButton.gridy = 1;
			panel.add(selectFileButton, gbc_selectFileButton);
			// Browse and clear each get a listener constructed with this dialog. Their effect on
			// pathField and appInfo lives in those classes.
			selectFileButton.addActionListener(new BrowseListener(this));
			clearButton = new JButton("清除");
			{
				GridBagConstraints gbc_clearButton = new GridBagConstraints();
				gbc_clearButton.anchor = GridBagConstraints.WEST;
				gbc_clearButton.fill = GridBagConstraints.VERTICAL;
				gbc_clearButton.insets = fieldInsets;
				gbc_clearButton.gridx = 3;
				gbc_clearButton.gridy = 1;
				panel.add(clearButton, gbc_clearButton);
			}
			clearButton.addActionListener(new ClearListener(this));
			{
				// Hint pane spanning columns 1 to 3 under the path row. It is created with empty
				// text and not kept in a field except through pathHintArea.
				pathHintArea = new JEditorPane();
				pathHintArea.setForeground(Color.GRAY);
				pathHintArea.setEditable(false);
				pathHintArea.setBackground(new Color(240, 240, 240));
				pathHintArea.setText("");
				GridBagConstraints gbc_pathHintArea = new GridBagConstraints();
				gbc_pathHintArea.insets = fieldInsets;
				gbc_pathHintArea.fill = GridBagConstraints.BOTH;
				gbc_pathHintArea.gridwidth = 3;
				gbc_pathHintArea.gridx = 1;
				gbc_pathHintArea.gridy = 2;
				panel.add(pathHintArea, gbc_pathHintArea);
			}
		}
		
		
		return panel;
	}

	/**
	 * Builds the icon and screenshot grid. Row 2 holds the icon preview with its pick and clear
	 * buttons in row 3. Rows 5 and 6 hold screenshots 1 to 3 and their buttons. Rows 7 and 8 hold
	 * screenshots 4 and 5. Each preview spans two columns: its pick button sits in the left
	 * column, anchored east, and its clear button in the right column, anchored west.
	 */
	private JPanel buildScreenshotPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] {};
		gbl_panel.rowHeights = new int[] {};
		panel.setLayout(gbl_panel);

		{
			{
				JLabel label = new JLabel(ResourceStrings.text("图标和截图"));
				label.setFont(labelFont);
				label.setForeground(headerTextColor);
				label.setOpaque(true);
				label.setBackground(headerColor);
				GridBagConstraints gbc_label = new GridBagConstraints();
				gbc_label.fill = GridBagConstraints.BOTH;
				gbc_label.anchor = GridBagConstraints.WEST;
				gbc_label.gridwidth = 8;
				gbc_label.insets = fieldInsets;
				gbc_label.gridx = 0;
				gbc_label.gridy = 0;
				panel.add(label, gbc_label);
			}
			{
				JEditorPane iconHintArea = new JEditorPane();
				iconHintArea.setForeground(Color.GRAY);
				iconHintArea.setEditable(false);
				iconHintArea.setBackground(new Color(240, 240, 240));
				iconHintArea.setText("");
				GridBagConstraints gbc_iconHintArea = new GridBagConstraints();
				gbc_iconHintArea.anchor = GridBagConstraints.SOUTH;
				gbc_iconHintArea.fill = GridBagConstraints.HORIZONTAL;
				gbc_iconHintArea.gridwidth = 6;
				gbc_iconHintArea.insets = fieldInsets;
				gbc_iconHintArea.gridx = 1;
				gbc_iconHintArea.gridy = 1;
				panel.add(iconHintArea, gbc_iconHintArea);
			}
			{
				// The icon preview starts empty. loadImage later replaces its text with a scaled
				// icon.
				iconPreview = new JLabel("");
				iconPreview.setBackground(headerColor);
				iconPreview.setBorder(new LineBorder(Color.GRAY));
				iconPreview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_iconPreview = new GridBagConstraints();
				gbc_iconPreview.fill = GridBagConstraints.BOTH;
				gbc_iconPreview.gridwidth = 2;
				gbc_iconPreview.insets = fieldInsets;
				gbc_iconPreview.gridx = 1;
				gbc_iconPreview.gridy = 2;
				panel.add(iconPreview, gbc_iconPreview);
			}
			{
				// The picking and clearing logic is in IconPickListener and IconClearListener.
				// validateIcon reads only appInfo's icon path, not this label.
				JButton selectIconButton = new JButton("选择图标");
				GridBagConstraints gbc_selectIconButton = new GridBagConstraints();
				gbc_selectIconButton.anchor = GridBagConstraints.EAST;
				gbc_selectIconButton.insets = fieldInsets;
				gbc_selectIconButton.gridx = 1;
				gbc_selectIconButton.gridy = 3;
				panel.add(selectIconButton, gbc_selectIconButton);
				selectIconButton.addActionListener(new IconPickListener(this));
			}
			{
				JButton clearIconButton = new JButton("清除");
				GridBagConstraints gbc_clearIconButton = new GridBagConstraints();
				gbc_clearIconButton.anchor = GridBagConstraints.WEST;
				gbc_clearIconButton.insets = fieldInsets;
				gbc_clearIconButton.gridx = 2;
				gbc_clearIconButton.gridy = 3;
				panel.add(clearIconButton, gbc_clearIconButton);
				clearIconButton.addActionListener(new IconClearListener(this));
			}
			{
				JEditorPane shot1HintArea = new JEditorPane();
				shot1HintArea.setEditable(false);
				shot1HintArea.setBackground(new Color(240, 240, 240));
				shot1HintArea.setForeground(Color.GRAY);
				shot1HintArea.setText("");
				GridBagConstraints gbc_shot1HintArea = new GridBagConstraints();
				gbc_shot1HintArea.anchor = GridBagConstraints.SOUTH;
				gbc_shot1HintArea.fill = GridBagConstraints.HORIZONTAL;
				gbc_shot1HintArea.gridwidth = 6;
				gbc_shot1HintArea.insets = fieldInsets;
				gbc_shot1HintArea.gridx = 1;
				gbc_shot1HintArea.gridy = 4;
				panel.add(shot1HintArea, gbc_shot1HintArea);
			}
			{
				// Screenshot previews 1 to 3 sit side by side in row 5 at columns 1, 3 and 5, each
				// spanning two columns.
				shot1Preview = new JLabel("");
				shot1Preview.setBackground(labelBackground);
				shot1Preview.setBorder(new LineBorder(Color.GRAY));
				shot1Preview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_shot1Preview = new GridBagConstraints();
				gbc_shot1Preview.fill = GridBagConstraints.BOTH;
				gbc_shot1Preview.gridwidth = 2;
				gbc_shot1Preview.insets = fieldInsets;
				gbc_shot1Preview.gridx = 1;
				gbc_shot1Preview.gridy = 5;
				panel.add(shot1Preview, gbc_shot1Preview);
			}
			{
				shot2Preview = new JLabel("");
				shot2Preview.setBackground(labelBackground);
				shot2Preview.setBorder(new LineBorder(Color.GRAY));
				shot2Preview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_shot2Preview = new GridBagConstraints();
				gbc_shot2Preview.fill = GridBagConstraints.BOTH;
				gbc_shot2Preview.gridwidth = 2;
				gbc_shot2Preview.insets = fieldInsets;
				gbc_shot2Preview.gridx = 3;
				gbc_shot2Preview.gridy = 5;
				panel.add(shot2Preview, gbc_shot2Preview);
			}
			{
				shot3Preview = new JLabel("");
				shot3Preview.setBackground(labelBackground);
				shot3Preview.setBorder(new LineBorder(Color.GRAY));
				shot3Preview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_shot3Preview = new GridBagConstraints();
				gbc_shot3Preview.fill = GridBagConstraints.BOTH;
				gbc_shot3Preview.gridwidth = 2;
				gbc_shot3Preview.insets = fieldInsets;
				gbc_shot3Preview.gridx = 5;
				gbc_shot3Preview.gridy = 5;
				panel.add(shot3Preview, gbc_shot3Preview);
			}
			{
				// Each screenshot has its own pick listener and clear listener class.
				// validateImageCount counts the paths stored in appInfo, not what these labels
				// show.
				JButton s1PickButton = new JButton("截图1");
				GridBagConstraints gbc_s1PickButton = new GridBagConstraints();
				gbc_s1PickButton.anchor = GridBagConstraints.EAST;
				gbc_s1PickButton.insets = fieldInsets;
				gbc_s1PickButton.gridx = 1;
				gbc_s1PickButton.gridy = 6;
				panel.add(s1PickButton, gbc_s1PickButton);
				s1PickButton.addActionListener(new Shot1PickListener(this));
			}
			{
				JButton s1ClearButton = new JButton("清除");
				GridBagConstraints gbc_s1ClearButton = new GridBagConstraints();
				gbc_s1ClearButton.anchor = GridBagConstraints.WEST;
				gbc_s1ClearButton.insets = fieldInsets;
				gbc_s1ClearButton.gridx = 2;
				gbc_s1ClearButton.gridy = 6;
				panel.add(s1ClearButton, gbc_s1ClearButton);
				s1ClearButton.addActionListener(new Shot1ClearListener(this));
			}
			{
				JButton s2PickButton = new JButton("截图2");
				GridBagConstraints gbc_s2PickButton = new GridBagConstraints();
				gbc_s2PickButton.anchor = GridBagConstraints.EAST;
				gbc_s2PickButton.insets = fieldInsets;
				gbc_s2PickButton.gridx = 3;
				gbc_s2PickButton.gridy = 6;
				panel.add(s2PickButton, gbc_s2PickButton);
				s2PickButton.addActionListener(new Shot2PickListener(this));
			}
			{
				JButton s2ClearButton = new JButton("清除");
				GridBagConstraints gbc_s2ClearButton = new GridBagConstraints();
				gbc_s2ClearButton.anchor = GridBagConstraints.WEST;
				gbc_s2ClearButton.insets = fieldInsets;
				gbc_s2ClearButton.gridx = 4;
				gbc_s2ClearButton.gridy = 6;
				panel.add(s2ClearButton, gbc_s2ClearButton);
				s2ClearButton.addActionListener(new Shot2ClearListener(this));
			}
			{
				JButton s3PickButton = new JButton("截图3");
				GridBagConstraints gbc_s3PickButton = new GridBagConstraints();
				gbc_s3PickButton.anchor = GridBagConstraints.EAST;
				gbc_s3PickButton.insets = fieldInsets;
				gbc_s3PickButton.gridx = 5;
				gbc_s3PickButton.gridy = 6;
				panel.add(s3PickButton, gbc_s3PickButton);
				s3PickButton.addActionListener(new Shot3PickListener(this));
			}
			{
				JButton s3ClearButton = new JButton("清除");
				GridBagConstraints gbc_s3ClearButton = new GridBagConstraints();
				gbc_s3ClearButton.anchor = GridBagConstraints.WEST;
				gbc_s3ClearButton.insets = fieldInsets;
				gbc_s3ClearButton.gridx = 6;
				gbc_s3ClearButton.gridy = 6;
				panel.add(s3ClearButton, gbc_s3ClearButton);
				s3ClearButton.addActionListener(new Shot3ClearListener(this));
			}
			{
				// Screenshots 4 and 5 start a second row at columns 1 and 3, so their buttons in
				// row 8 use the same column pairs as the row above.
				shot4Preview = new JLabel("");
				shot4Preview.setBackground(labelBackground);
				shot4Preview.setBorder(new LineBorder(Color.GRAY));
				shot4Preview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_shot4Preview = new GridBagConstraints();
				gbc_shot4Preview.fill = GridBagConstraints.BOTH;
				gbc_shot4Preview.gridwidth = 2;
				gbc_shot4Preview.insets = fieldInsets;
				gbc_shot4Preview.gridx = 1;
				gbc_shot4Preview.gridy = 7;
				panel.add(shot4Preview, gbc_shot4Preview);
			}
			{
				shot5Preview = new JLabel("");
				shot5Preview.setBackground(labelBackground);
				shot5Preview.setBorder(new LineBorder(Color.GRAY));
				shot5Preview.setHorizontalAlignment(SwingConstants.CENTER);
				GridBagConstraints gbc_shot5Preview = new GridBagConstraints();
				gbc_shot5Preview.fill = GridBagConstraints.BOTH;
				gbc_shot5Preview.gridwidth = 2;
				gbc_shot5Preview.insets = fieldInsets;
				gbc_shot5Preview.gridx = 3;
				gbc_shot5Preview.gridy = 7;
				panel.add(shot5Preview, gbc_shot5Preview);
			}
			{
				JButton s4PickButton = new JButton("截图4");
				GridBagConstraints gbc_s4PickButton = new GridBagConstraints();
				gbc_s4PickButton.anchor = GridBagConstraints.EAST;
				gbc_s4PickButton.insets = fieldInsets;
				gbc_s4PickButton.gridx = 1;
				gbc_s4PickButton.gridy = 8;
				panel.add(s4PickButton, gbc_s4PickButton);
				s4PickButton.addActionListener(new Shot4PickListener(this));
			}
			{
				JButton s4ClearButton = new JButton("清除");
				GridBagConstraints gbc_s4ClearButton = new GridBagConstraints();
				gbc_s4ClearButton.anchor = GridBagConstraints.WEST;
				gbc_s4ClearButton.insets = fieldInsets;
				gbc_s4ClearButton.gridx = 2;
				gbc_s4ClearButton.gridy = 8;
				panel.add(s4ClearButton, gbc_s4ClearButton);
				s4ClearButton.addActionListener(new Shot4ClearListener(this));
			}
			{
				JButton s5PickButton = new JButton("截图5");
				GridBagConstraints gbc_s5PickButton = new GridBagConstraints();
				gbc_s5PickButton.anchor = GridBagConstraints.EAST;
				gbc_s5PickButton.insets = fieldInsets;
				gbc_s5PickButton.gridx = 3;
				gbc_s5PickButton.gridy = 8;
				panel.add(s5PickButton, gbc_s5PickButton);
				s5PickButton.addActionListener(new Shot5PickListener(this));
			}
			{
				JButton s5ClearButton = new JButton("清除");
				GridBagConstraints gbc_s5ClearButton = new GridBagConstraints();
				gbc_s5ClearButton.anchor = GridBagConstraints.WEST;
				gbc_s5ClearButton.insets = fieldInsets;
				gbc_s5ClearButton.gridx = 4;
				gbc_s5ClearButton.gridy = 8;
				panel.add(s5ClearButton, gbc_s5ClearButton);
				s5ClearButton.addActionListener(new Shot5ClearListener(this));
			}
		}

		return panel;
	}

	/**
	 * Builds the package facts section: size, MD5, file name, package name and type, all
	 * read-only. A choose-file button sits beside the size field. fillFormFromInfo fills these
	 * value labels from appInfo.
	 */
	private JPanel buildFileInfoPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		// Five 150-pixel columns. The value cells span columns 1 to 3, and column 4 holds the
		// choose-file button.
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 30, 30, 30, 30, 30, 30 };
		panel.setLayout(gbl_panel);

		{
			{
				JLabel infoPanelTitle = new JLabel(StringCipher.decrypt("安装包信息"));
				infoPanelTitle.setFont(labelFont);
				infoPanelTitle.setForeground(headerTextColor);
				infoPanelTitle.setOpaque(true);
				infoPanelTitle.setBackground(headerColor);
				GridBagConstraints gbc_infoPanelTitle = new GridBagConstraints();
				gbc_infoPanelTitle.fill = GridBagConstraints.BOTH;
				gbc_infoPanelTitle.gridwidth = 5;
				gbc_infoPanelTitle.insets = fieldInsets;
				gbc_infoPanelTitle.gridx = 0;
				gbc_infoPanelTitle.gridy = 0;
				panel.add(infoPanelTitle, gbc_infoPanelTitle);
			}
			{
				FieldLabel fileSizeLabel = new FieldLabel(ResourceStrings.text("大小"));
				GridBagConstraints gbc_fileSizeLabel = new GridBagConstraints();
				gbc_fileSizeLabel.anchor = GridBagConstraints.EAST;
				gbc_fileSizeLabel.insets = fieldInsets;
				gbc_fileSizeLabel.gridx = 0;
				gbc_fileSizeLabel.gridy = 1;
				panel.add(fileSizeLabel, gbc_fileSizeLabel);
			}
			{
				fileSizeField = new JTextField();
				fileSizeField.setColumns(2);
				fileSizeField.setHorizontalAlignment(SwingConstants.LEFT);
				fileSizeField.setEditable(false);
				GridBagConstraints gbc_fileSizeField = new GridBagConstraints();
				gbc_fileSizeField.gridwidth = 3;
				gbc_fileSizeField.insets = fieldInsets;
				gbc_fileSizeField.fill = GridBagConstraints.HORIZONTAL;
				gbc_fileSizeField.gridx = 1;
				gbc_fileSizeField.gridy = 1;
				panel.add(fileSizeField, gbc_fileSizeField);
			}
			chooseFileButton = new JButton(StringCipher.decrypt("选择文件"));
			GridBagConstraints gbc_chooseFileButton = new GridBagConstraints();
			gbc_chooseFileButton.insets = fieldInsets;
			gbc_chooseFileButton.fill = GridBagConstraints.VERTICAL;
			gbc_chooseFileButton.anchor = GridBagConstraints.WEST;
			gbc_chooseFileButton.gridx = 4;
			gbc_chooseFileButton.gridy = 1;
			panel.add(chooseFileButton, gbc_chooseFileButton);
			chooseFileButton.addActionListener(new ChooseFileListener(this));
			{
				// The caption labels in this method are locals with the same names as the fields
				// md5Label, fileNameLabel and typeLabel. The value labels therefore have to be
				// assigned through this., or they would never reach the fields.
				FieldLabel md5Label = new FieldLabel(ResourceStrings.text("MD5"));
				GridBagConstraints gbc_md5Label = new GridBagConstraints();
				gbc_md5Label.anchor = GridBagConstraints.EAST;
				gbc_md5Label.insets = fieldInsets;
				gbc_md5Label.gridx = 0;
				gbc_md5Label.gridy = 2;
				panel.add(md5Label, gbc_md5Label);
			}
			{
				// This field gets the MD5 text from fillFormFromInfo.
				this.md5Label = new JLabel();
				GridBagConstraints gbc_md5Value = new GridBagConstraints();
				gbc_md5Value.gridwidth = 3;
				gbc_md5Value.insets = fieldInsets;
				gbc_md5Value.fill = GridBagConstraints.BOTH;
				gbc_md5Value.gridx = 1;
				gbc_md5Value.gridy = 2;
				panel.add(this.md5Label, gbc_md5Value);
			}
			{
				FieldLabel fileNameLabel = new FieldLabel(StringCipher.decrypt("文件"));
				GridBagConstraints gbc_fileNameLabel = new GridBagConstraints();
				gbc_fileNameLabel.anchor = GridBagConstraints.EAST;
				gbc_fileNameLabel.insets = fieldInsets;
				gbc_fileNameLabel.gridx = 0;
				gbc_fileNameLabel.gridy = 3;
				panel.add(fileNameLabel, gbc_fileNameLabel);
			}
			{
				this.fileNameLabel = new JLabel();
				GridBagConstraints gbc_fileNameValue = new GridBagConstraints();
				gbc_fileNameValue.gridwidth = 3;
				gbc_fileNameValue.insets = fieldInsets;
				gbc_fileNameValue.fill = GridBagConstraints.BOTH;
				gbc_fileNameValue.gridx = 1;
				gbc_fileNameValue.gridy = 3;
				panel.add(this.fileNameLabel, gbc_fileNameValue);
			}
			{
				FieldLabel packageLabel = new FieldLabel(ResourceStrings.text("包名"));
				GridBagConstraints gbc_packageLabel = new GridBagConstraints();
				gbc_packageLabel.anchor = GridBagConstraints.EAST;
				gbc_packageLabel.insets = fieldInsets;
				gbc_packageLabel.gridx = 0;
				gbc_packageLabel.gridy = 4;
				panel.add(packageLabel, gbc_packageLabel);
			}
			{
				packageNameLabel = new JLabel();
				GridBagConstraints gbc_packageNameLabel = new GridBagConstraints();
				gbc_packageNameLabel.gridwidth = 3;
				gbc_packageNameLabel.insets = fieldInsets;
				gbc_packageNameLabel.fill = GridBagConstraints.BOTH;
				gbc_packageNameLabel.gridx = 1;
				gbc_packageNameLabel.gridy = 4;
				panel.add(packageNameLabel, gbc_packageNameLabel);
			}
			{
				FieldLabel typeLabel = new FieldLabel(StringCipher.decrypt("类型"));
				GridBagConstraints gbc_typeLabel = new GridBagConstraints();
				gbc_typeLabel.anchor = GridBagConstraints.EAST;
				gbc_typeLabel.insets = fieldInsets;
				gbc_typeLabel.gridx = 0;
				gbc_typeLabel.gridy = 5;
				panel.add(typeLabel, gbc_typeLabel);
			}
			{
				// The value of this label is written by fillFormFromInfo. collectFormToInfo sets
				// the type from the category index instead of reading this label.
				this.typeLabel = new JLabel();
				GridBagConstraints gbc_typeValue = new GridBagConstraints();
				gbc_typeValue.gridwidth = 3;
				gbc_typeValue.insets = fieldInsets;
				gbc_typeValue.fill = GridBagConstraints.BOTH;
				gbc_typeValue.gridx = 1;
				gbc_typeValue.gridy = 5;
				panel.add(this.typeLabel, gbc_typeValue);
			}
		}

		return panel;
	}

	/**
	 * Builds three combos in one row for the top, second and third category levels. Only the first
	 * two have item listeners. The third level is rebuilt by refreshLeafCombo or
	 * restoreCategorySelection.
	 */
	private JPanel buildCategoryPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 30 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel categoryLabel = new FieldLabel(ResourceStrings.text("分类"));
				GridBagConstraints gbc_categoryLabel = new GridBagConstraints();
				gbc_categoryLabel.anchor = GridBagConstraints.EAST;
				gbc_categoryLabel.insets = fieldInsets;
				gbc_categoryLabel.gridx = 0;
				gbc_categoryLabel.gridy = 0;
				panel.add(categoryLabel, gbc_categoryLabel);
			}
			{
				// Filled by populateCategories with the names of nodes whose parent id is 0. Its
				// selected index also picks the type in collectFormToInfo and the extra checks in
				// validateSubCategory and validatePath.
				categoryCombo = new JComboBox<String>();
				categoryCombo.setEditable(false);
				GridBagConstraints gbc_categoryCombo = new GridBagConstraints();
				gbc_categoryCombo.insets = fieldInsets;
				gbc_categoryCombo.fill = GridBagConstraints.HORIZONTAL;
				gbc_categoryCombo.gridx = 1;
				gbc_categoryCombo.gridy = 0;
				panel.add(categoryCombo, gbc_categoryCombo);
				categoryCombo.addItemListener(new CategoryChangeListener(this));
			}
			{
				subCategoryCombo = new JComboBox<String>();
				subCategoryCombo.setEditable(false);
				GridBagConstraints gbc_subCategoryCombo = new GridBagConstraints();
				gbc_subCategoryCombo.insets = fieldInsets;
				gbc_subCategoryCombo.fill = GridBagConstraints.HORIZONTAL;
				gbc_subCategoryCombo.gridx = 2;
				gbc_subCategoryCombo.gridy = 0;
				panel.add(subCategoryCombo, gbc_subCategoryCombo);
				subCategoryCombo.addItemListener(new SubCategoryChangeListener(this));
			}
			{
				// The leaf combo has no listener of its own. A third-level choice only matters
				// when collectFormToInfo looks up its id.
				leafCombo = new JComboBox<String>();
				leafCombo.setEditable(false);
				GridBagConstraints gbc_leafCombo = new GridBagConstraints();
				gbc_leafCombo.insets = fieldInsets;
				gbc_leafCombo.fill = GridBagConstraints.HORIZONTAL;
				gbc_leafCombo.gridx = 3;
				gbc_leafCombo.gridy = 0;
				panel.add(leafCombo, gbc_leafCombo);
			}
		}

		return panel;
	}

	/**
	 * Builds the app name row: caption, a bordered text field spanning three columns, and a red
	 * error label in column 4.
	 */
	private JPanel buildAppNamePanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 30 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel appNameLabel = new FieldLabel(ResourceStrings.text("应用名称"));
				GridBagConstraints gbc_appNameLabel = new GridBagConstraints();
				gbc_appNameLabel.anchor = GridBagConstraints.EAST;
				gbc_appNameLabel.insets = fieldInsets;
				gbc_appNameLabel.gridx = 0;
				gbc_appNameLabel.gridy = 0;
				panel.add(appNameLabel, gbc_appNameLabel);
			}
			{
				appNameField = new JTextField();
				appNameField.setBorder(new LineBorder(Color.GRAY));
				GridBagConstraints gbc_appNameField = new GridBagConstraints();
				gbc_appNameField.gridwidth = 3;
				gbc_appNameField.insets = fieldInsets;
				gbc_appNameField.fill = GridBagConstraints.BOTH;
				gbc_appNameField.gridx = 1;
				gbc_appNameField.gridy = 0;
				panel.add(appNameField, gbc_appNameField);
				appNameField.setColumns(10);
				// AppNameFocusListener is the on-blur hook. validateAppName gives the same check
				// on submit with report set to true.
				appNameField.addFocusListener(new AppNameFocusListener(this));
			}
			{
				appNameErrorLabel = new JLabel("");
				appNameErrorLabel.setVisible(false);
				appNameErrorLabel.setForeground(Color.RED);
				GridBagConstraints gbc_appNameErrorLabel = new GridBagConstraints();
				gbc_appNameErrorLabel.insets = fieldInsets;
				gbc_appNameErrorLabel.gridx = 4;
				gbc_appNameErrorLabel.gridy = 0;
				panel.add(appNameErrorLabel, gbc_appNameErrorLabel);
			}
		}

		return panel;
	}

	/**
	 * Builds the description row, 150 pixels tall, with an editable pane and an error label that
	 * validateDescription fills.
	 */
	private JPanel buildDescriptionPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 150 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel descriptionLabel = new FieldLabel(StringCipher.decrypt("应用简介"));
				GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
				gbc_descriptionLabel.anchor = GridBagConstraints.EAST;
				gbc_descriptionLabel.insets = fieldInsets;
				gbc_descriptionLabel.gridx = 0;
				gbc_descriptionLabel.gridy = 0;
				panel.add(descriptionLabel, gbc_descriptionLabel);
			}
			{
				descriptionArea = new JEditorPane();
				descriptionArea.setBorder(new LineBorder(Color.GRAY));
				GridBagConstraints gbc_descriptionArea = new GridBagConstraints();
				gbc_descriptionArea.gridwidth = 3;
				gbc_descriptionArea.insets = fieldInsets;
				gbc_descriptionArea.fill = GridBagConstraints.BOTH;
				gbc_descriptionArea.gridx = 1;
				gbc_descriptionArea.gridy = 0;
				panel.add(descriptionArea, gbc_descriptionArea);
				descriptionArea.addFocusListener(new DescriptionFocusListener(this));
			}
			{
				descriptionErrorLabel = new JLabel("");
				descriptionErrorLabel.setVisible(false);
				descriptionErrorLabel.setForeground(Color.RED);
				GridBagConstraints gbc_descriptionErrorLabel = new GridBagConstraints();
				gbc_descriptionErrorLabel.insets = fieldInsets;
				gbc_descriptionErrorLabel.gridx = 4;
				gbc_descriptionErrorLabel.gridy = 0;
				panel.add(descriptionErrorLabel, gbc_descriptionErrorLabel);
			}
		}

		return panel;
	}

	/**
	 * Builds the tag row. The selector starts empty and gets its entries from updateTags via
	 * refreshSubCategories.
	 */
	private JPanel buildTagPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 30 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel tagLabel = new FieldLabel(StringCipher.decrypt("标签"));
				GridBagConstraints gbc_tagLabel = new GridBagConstraints();
				gbc_tagLabel.anchor = GridBagConstraints.EAST;
				gbc_tagLabel.insets = fieldInsets;
				gbc_tagLabel.gridx = 0;
				gbc_tagLabel.gridy = 0;
				panel.add(tagLabel, gbc_tagLabel);
			}
			{
				// TagSelector is typed with String but filled through addTag(name, id). The ids
				// given there are not contiguous.
				tagSelector = new TagSelector<String>();
				GridBagConstraints gbc_tagChildPanel = new GridBagConstraints();
				gbc_tagChildPanel.gridwidth = 3;
				gbc_tagChildPanel.insets = fieldInsets;
				gbc_tagChildPanel.fill = GridBagConstraints.HORIZONTAL;
				gbc_tagChildPanel.gridx = 1;
				gbc_tagChildPanel.gridy = 0;
				panel.add(tagSelector, gbc_tagChildPanel);
			}
		}

		return panel;
	}

	/**
	 * Builds the platform row with a fixed three-item combo. Index 0 to 2 maps to the stored
	 * platform value 1 to 3 in collectFormToInfo and fillFormFromInfo.
	 */
	private JPanel buildPlatformPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 30 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel platformLabel = new FieldLabel(ResourceStrings.text("适用平台"));
				GridBagConstraints gbc_platformLabel = new GridBagConstraints();
				gbc_platformLabel.anchor = GridBagConstraints.EAST;
				gbc_platformLabel.insets = fieldInsets;
				gbc_platformLabel.gridx = 0;
				gbc_platformLabel.gridy = 0;
				panel.add(platformLabel, gbc_platformLabel);
			}
			{
				platformCombo = new JComboBox<String>();
				GridBagConstraints gbc_platformCombo = new GridBagConstraints();
				gbc_platformCombo.gridwidth = 3;
				gbc_platformCombo.insets = fieldInsets;
				gbc_platformCombo.fill = GridBagConstraints.HORIZONTAL;
				gbc_platformCombo.gridx = 1;
				gbc_platformCombo.gridy = 0;
				panel.add(platformCombo, gbc_platformCombo);
				platformCombo.addItem(StringCipher.decrypt("手机"));
				platformCombo.addItem(ResourceStrings.text("平板"));
				platformCombo.addItem(StringCipher.decrypt("手机和平板"));
				// Preselects the first entry, so validatePlatform only fails if code later clears
				// the selection, for example fillFormFromInfo with a stored platform of 0.
				platformCombo.setSelectedIndex(0);
			}
		}

		return panel;
	}

	/**
	 * Loads an image from a URL or a file path, scales it into the 185x185 box and shows it on the
	 * label in place of its text. An empty or null path leaves the label unchanged.
	 */
	void loadImage(JLabel label, String path) {
		if (TextUtils.isEmpty(path))
			return;
		try {
			ImageIcon image;
			// When StringUtil.hasPrefix accepts the path it is opened as a URL. Otherwise it is
			// treated as a file path.
			if (StringUtil.hasPrefix(path)) {
				URL url = new URL(path);
				image = new ImageIcon(url);
			} else {
				image = new ImageIcon(path);
			}
			int height = image.getIconHeight();
			int width = image.getIconWidth();
			// The smaller of the two ratios keeps the whole image inside the box while keeping its
			// proportions. For example, a 370x555 image gives min(185/555, 185/370) = 0.333, so
			// the result is 123x185. Small images are enlarged by the same rule.
			double scale = Math.min(maxIconHeight / height, maxIconWidth / width);
			// Compound assignment casts the double product back to int, so fractions are
			// truncated. 370 * 0.333... gives 123.
			width *= scale;
			height *= scale;
			image.setImage(image.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
			label.setText(null);
			label.setIcon(image);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}

	// Both category paths hold "parent<separator>child"; they are chained through the shared middle id.
	private void restoreCategorySelection() {
		// Both stored paths are needed. If either is empty, nothing is restored, and the combos
		// keep what populateCategories and the refresh methods put there.
		if (TextUtils.isEmpty(appInfo.getCategoryPathA()) || TextUtils.isEmpty(appInfo.getCategoryPathB()))
			return;
		// Splits at the last occurrence of the first separator. If that is missing, it tries the
		// second. A path with neither stops the restore.
		int iTmp = appInfo.getCategoryPathA().lastIndexOf(StringCipher.decrypt("-"));
		if (iTmp < 0) {
			iTmp = appInfo.getCategoryPathA().lastIndexOf(ResourceStrings.text(","));
			if (iTmp < 0)
				return;
		}
		// Everything before the split is the parent id text and everything after it is the child
		// id text. Integer.valueOf below throws NumberFormatException if either is not a whole
		// number.
		String parentA = appInfo.getCategoryPathA().substring(0, iTmp);
		String childA = appInfo.getCategoryPathA().substring(iTmp + 1);
		iTmp = appInfo.getCategoryPathB().lastIndexOf(StringCipher.decrypt("-"));
		if (iTmp < 0) {
			iTmp = appInfo.getCategoryPathB().lastIndexOf(ResourceStrings.text(","));
			if (iTmp < 0)
				return;
		}
		String parentB = appInfo.getCategoryPathB().substring(0, iTmp);
		String childB = appInfo.getCategoryPathB().substring(iTmp + 1);

		int topId;
		int subId;
		int leafId;
		// The two paths may be stored in either order. For example, A = 10<sep>20 and B =
		// 20<sep>30 match here, giving top 10, sub 20, leaf 30.
		if (childA.equals(parentB)) {
			topId = Integer.valueOf(parentA);
			subId = Integer.valueOf(childA);
			leafId = Integer.valueOf(childB);
		} else if (childB.equals(parentA)) {
			topId = Integer.valueOf(parentB);
			subId = Integer.valueOf(childB);
			leafId = Integer.valueOf(childA);
		} else {
			return;
		}

		// Ids of zero or below are taken as unset and stop the restore.
		if (topId <= 0)
			return;
		// The second-level combo is cleared before the top id is looked up. If the top id is not
		// in the list, it stays empty.
		subCategoryCombo.removeAllItems();
		boolean found = false;
		// Selects the top-level combo by the node's name. setSelectedItem can fire the category
		// combo's item listener, so the second-level combo may also be rebuilt there.
		for (CategoryNode node : categories) {
			if (node.getId() == topId) {
				categoryCombo.setSelectedItem(node.getName());
				found = true;
				break;
			}
		}

		// Adds every child of the top id and selects the one whose id is subId. If no child has
		// that id, the selection is left to the combo's default.
		if (found) {
			for (CategoryNode node : categories) {
				int parentId = node.getParentId();
				if (parentId == topId) {
					subCategoryCombo.addItem(node.getName());
					if (node.getId() == subId) {
						subCategoryCombo.setSelectedItem(node.getName());
					}
				}
			}
		}

		// The third level is rebuilt from subId even when the top id was not found, as long as
		// subId is positive.
		if (subId <= 0)
			return;
		leafCombo.removeAllItems();
		for (CategoryNode node : categories) {
			int parentId = node.getParentId();
			if (parentId == subId) {
				leafCombo.addItem(node.getName());
				if (node.getId() == leafId) {
					leafCombo.setSelectedItem(node.getName());
				}
			}
		}
	}

	/**
	 * Builds the new-version notes row. Its error label is stored in descErrorLabel, which
	 * validateFeatures uses. The description row has its own descriptionErrorLabel.
	 */
	private JPanel buildFeaturesPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 80 };
		panel.setLayout(gbl_panel);

		{
			{
				JLabel label = new JLabel(StringCipher.decrypt("新版特性"));
				GridBagConstraints gbc_label = new GridBagConstraints();
				gbc_label.anchor = GridBagConstraints.EAST;
				gbc_label.insets = fieldInsets;
				gbc_label.gridx = 0;
				gbc_label.gridy = 0;
				panel.add(label, gbc_label);
			}
			{
				featuresArea = new JEditorPane();
				featuresArea.setBorder(new LineBorder(Color.GRAY));
				GridBagConstraints gbc_featuresArea = new GridBagConstraints();
				gbc_featuresArea.gridwidth = 3;
				gbc_featuresArea.insets = fieldInsets;
				gbc_featuresArea.fill = GridBagConstraints.BOTH;
				gbc_featuresArea.gridx = 1;
				gbc_featuresArea.gridy = 0;
				panel.add(featuresArea, gbc_featuresArea);
				// FeaturesFocusListener is the on-blur hook. validateFeatures enforces the
				// 500-character limit on submit.
				featuresArea.addFocusListener(new FeaturesFocusListener(this));
			}
			{
				descErrorLabel = new JLabel("");
				descErrorLabel.setVisible(false);
				descErrorLabel.setForeground(Color.RED);
				GridBagConstraints gbc_descErrorLabel = new GridBagConstraints();
				gbc_descErrorLabel.insets = fieldInsets;
				gbc_descErrorLabel.gridx = 4;
				gbc_descErrorLabel.gridy = 0;
				panel.add(descErrorLabel, gbc_descErrorLabel);
			}
		}

		return panel;
	}

	/**
	 * Looks up a cached form for this package name and returns true only if a fresh, non-empty one
	 * replaced appInfo. Either way it then copies apkInfo over appInfo and refills the form. Both
	 * apkInfo and the widgets built by initUi must exist before the call.
	 */
	boolean loadCache(String packageName) {
		boolean found;
		// Only the first matching row is used, and the query sets no order, so with several rows
		// for one package the choice depends on the database.
		List<DevCache> caches = DbMgr.getInstance().getDaoSession().getDevCacheDao().queryBuilder().where(DevCacheDao.Properties.packageName.eq(packageName)).list();
		if (caches != null && caches.size() > 0) {
			Date date = DateUtil.parse(caches.get(0).getLastDate());
			// A date that DateUtil.parse cannot read comes back as null and is treated as stale.
			// For example, a row saved 30 hours ago passes the limit of about 51.8 hours, and one
			// saved 60 hours ago does not.
			if (date != null && System.currentTimeMillis() - date.getTime() < cacheValidMillis) {
				String infomation = caches.get(0).getInfomation();
				if (!TextUtils.isEmpty(infomation)) {
					// The cached model replaces the current appInfo completely, including any
					// values set before this call.
					appInfo = AppDetail.fromInfo(infomation);
					found = true;
				} else {
					found = false;
				}
			} else {
				found = false;
			}
		} else {
			found = false;
		}
		// Runs after any cache load, so the file path, MD5, size, version, name and package always
		// come from the current package file, not the cache.
		copyApkInfo();
		fillFormFromInfo();
		return found;
	}

	/**
	 * Checks the app name for a forbidden word first, then for a length of 1 to 13 characters. It
	 * sets the inline error label, and pops a dialog when report is true. Returns true and hides
	 * the label only when both checks pass.
	 */
	final boolean validateAppName(boolean report) {
		// findForbiddenWord returns the first listed word found inside the text, or null.
		// TextUtils.isEmpty treats null as empty, so no match passes this check.
		String word = findForbiddenWord(appNameField.getText());
		if (!TextUtils.isEmpty(word)) {
			appNameErrorLabel.setText("含有违禁词：" + word);
			appNameErrorLabel.setVisible(true);
			if (report) {
				Dialogs.showMessage(this, "", "应用名称含有违禁词：" + word);
			}
			return false;
		}
		// length() counts UTF-16 code units, so a character outside the Basic Multilingual Plane
		// uses two of the 13. An empty field gives 0 and fails.
		int len = appNameField.getText().length();
		if (len < 1 || len > 13) {
			appNameErrorLabel.setText(String.format("应用名称须为%d到%d个字", 1, 13));
			appNameErrorLabel.setVisible(true);
			if (report) {
				Dialogs.showMessage(this, "", "应用名称须为1到13个字");
			}
			return false;
		}
		appNameErrorLabel.setVisible(false);
		return true;
	}

	/**
	 * Copies every appInfo field into its widget and restores the category combos. Screenshots and
	 * the icon are loaded through loadImage, which skips empty paths, so a preview whose path is
	 * empty keeps what it showed before.
	 */
	final void fillFormFromInfo() {
		// Restores the category selection first. That rebuilds the second and third level combos,
		// and later lines do not depend on them.
		restoreCategorySelection();
		fileSizeField.setText(appInfo.getFileSize());
		md5Label.setText(appInfo.getFileMd5());
		fileNameLabel.setText(appInfo.getFileName());
		packageNameLabel.setText(appInfo.getFilePackage());
		typeLabel.setText(appInfo.getType());
		appNameField.setText(appInfo.getAppName());
		descriptionArea.setText(appInfo.getDescription());
		summaryArea.setText(appInfo.getSummary());
		// The platform is stored 1-based. For example, 3 selects index 2. A stored 0 gives -1,
		// which clears the selection. Values below 0 make JComboBox throw
		// IllegalArgumentException.
		platformCombo.setSelectedIndex(appInfo.getPlatform() - 1);
		tagSelector.setTags(appInfo.getTags());
		packageField.setText(appInfo.getPackage());
		emailField.setText(appInfo.getEmail());
		websiteField.setText(appInfo.getWebsite());
		remarkField.setText(appInfo.getRemark());
		featuresArea.setText(appInfo.getFeatures());
		pathField.setText(appInfo.getPath());
		loadImage(iconPreview, appInfo.getIconPath());
		loadImage(shot1Preview, appInfo.getShot1());
		loadImage(shot2Preview, appInfo.getShot2());
		loadImage(shot3Preview, appInfo.getShot3());
		loadImage(shot4Preview, appInfo.getShot4());
		loadImage(shot5Preview, appInfo.getShot5());
	}

	/**
	 * Logs a report event with the file name, prepares an UploadTask on the calling thread, then
	 * runs the upload on a new thread through UploadRunnable. Callers see this method return as
	 * soon as that thread starts.
	 */
	private void startUpload() {
		Reporter.report(1003, 0, appInfo.getFileName());
		final UploadTask task = new UploadTask(this);
		// prepare runs here on the caller's thread before the worker thread exists, so it finishes
		// before UploadRunnable can use the task.
		task.prepare();

		Thread thread = new Thread(new UploadRunnable(this, task));
		thread.start();
	}

	/**
	 * Rebuilds the third-level combo from the current first and second level choices. It does
	 * nothing if either has no selection.
	 */
	final void refreshLeafCombo() {
		if (subCategoryCombo.getSelectedIndex() < 0 || categoryCombo.getSelectedIndex() < 0)
			return;
		leafCombo.removeAllItems();
		// Names are matched within a parent. The top level is looked up under parent 0 and the
		// second level under the top id found, so the same name under a different parent is not
		// confused.
		int topId = findCategoryId((String) categoryCombo.getSelectedItem(), 0);
		int subId = findCategoryId((String) subCategoryCombo.getSelectedItem(), topId);
		// If the second level is not found (-1), the leaf combo stays empty because it was cleared
		// just above.
		if (subId <= 0)
			return;
		for (CategoryNode node : categories) {
			if (node.getParentId() == subId) {
				leafCombo.addItem(node.getName());
			}
		}
	}

	/**
	 * Copies the package file facts from apkInfo into appInfo, overwriting what was there. apkInfo
	 * must not be null.
	 */
	final void copyApkInfo() {
		appInfo.setFilePath(apkInfo.getFilePath());
		appInfo.setFileMd5(apkInfo.getFileMD5());
		appInfo.setFileSize(apkInfo.getFileSize());
		appInfo.setVersion(apkInfo.getVersion());
		// The file name is the last part of the file path, taken with java.io.File.getName.
		appInfo.setFileName(new java.io.File(apkInfo.getFilePath()).getName());
		appInfo.setFilePackage(apkInfo.getFilePackage());
		appInfo.setApplicationName(apkInfo.getApplicationName());
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, so the user sees at most
	 * one message dialog per submit. Every check runs with report set to true.
	 */
	private boolean validateAll() {
		// validateSubCategory comes second and also runs the package, email and website checks,
		// but only when category index 2 is selected.
		if (!validateAppName(true))
			return false;
		if (!validateSubCategory(true))
			return false;
		if (!validateDescription(true))
			return false;
		if (!validateSummary(true))
			return false;
		if (!validatePlatform(true))
			return false;
		if (!validateTags(true))
			return false;
		if (!validatePath(true))
			return false;
		// The screenshot count and icon checks read appInfo, not the preview labels, so they
		// depend on the pick listeners having stored the paths there.
		if (!validateImageCount(true))
			return false;
		if (!validateCategory(true))
			return false;
		if (!validateIcon(true))
			return false;
		if (!validateFeatures(true))
			return false;
		return true;
	}

	/**
	 * Copies widget values into appInfo. It must run after validateAll has passed, because
	 * findCategoryId calls equals on each selected combo item, and validateCategory is what
	 * guarantees all three combos have a selection.
	 */
	private void collectFormToInfo() {
		// Each level is looked up under the id of the one above it. A name not found under that
		// parent gives -1, which then goes into the stored paths.
		int topId = findCategoryId((String) categoryCombo.getSelectedItem(), 0);
		int subId = findCategoryId((String) subCategoryCombo.getSelectedItem(), topId);
		int leafId = findCategoryId((String) leafCombo.getSelectedItem(), subId);
		// The two paths are written with different separators. They overlap at the second-level
		// id, which is how restoreCategorySelection joins them back together. For example, top 10,
		// sub 20, leaf 30 give paths 10<sep>20 and 20<sep>30.
		appInfo.setCategoryPathA(topId + ResourceStrings.text(",") + subId);
		appInfo.setCategoryPathB(subId + StringCipher.decrypt("-") + leafId);

		// The type follows the position in the top-level combo. An index above 2 leaves the
		// previous type in place.
		int index = categoryCombo.getSelectedIndex();
		if (index == 0)
			appInfo.setType("软件");
		else if (index == 1)
			appInfo.setType(ResourceStrings.text("游戏"));
		else if (index == 2)
			appInfo.setType(StringCipher.decrypt("企业应用"));

		// The file name is read back from its label, so this value is what fillFormFromInfo last
		// displayed.
		appInfo.setFileName(fileNameLabel.getText());
		appInfo.setAppName(appNameField.getText());
		appInfo.setDescription(descriptionArea.getText());
		appInfo.setSummary(summaryArea.getText());
		// The 0-based combo index is stored as 1 to 3, which is the inverse of fillFormFromInfo.
		appInfo.setPlatform(platformCombo.getSelectedIndex() + 1);
		appInfo.setTags(tagSelector.getTags());
		appInfo.setPath(pathField.getText());
		appInfo.setFeatures(featuresArea.getText());
		appInfo.setPackage(packageField.getText());
		appInfo.setEmail(emailField.getText());
		appInfo.setWebsite(websiteField.getText());
		appInfo.setRemark(remarkField.getText());
	}

	/**
	 * Writes the current model to the DevCache table, keyed on the file package name, with the
	 * current user and a timestamp. insertOrReplace lets a row that matches the entity's key be
	 * overwritten, not duplicated.
	 */
	private void saveCache() {
		DevCache cache = new DevCache();
		String pkg = appInfo.getFilePackage();
		cache.setPackageName(pkg);
		cache.setInfomation(appInfo.getInfomation());
		cache.setMarket(ResourceStrings.text("360手机助手"));
		cache.setCurUser(AppConfig.getCurrentUser());
		// loadCache later parses this timestamp with DateUtil to decide whether the row is still
		// within about 51.8 hours.
		cache.setLastDate(DateUtil.now());
		DbMgr.getInstance().getDaoSession().getDevCacheDao().insertOrReplace(cache);
	}

	/**
	 * Builds the summary row, 150 pixels tall, with a bordered editor pane and an error label
	 * filled by validateSummary.
	 */
	private JPanel buildSummaryPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[] { 150, 150, 150, 150, 150 };
		gbl_panel.rowHeights = new int[] { 150 };
		panel.setLayout(gbl_panel);

		{
			{
				FieldLabel summaryLabel = new FieldLabel(ResourceStrings.text("一句话简介"));
				GridBagConstraints gbc_summaryLabel = new GridBagConstraints();
				gbc_summaryLabel.anchor = GridBagConstraints.EAST;
				gbc_summaryLabel.insets = fieldInsets;
				gbc_summaryLabel.gridx = 0;
				gbc_summaryLabel.gridy = 0;
				panel.add(summaryLabel, gbc_summaryLabel);
			}
			{
				summaryArea = new JEditorPane();
				summaryArea.setBorder(new LineBorder(Color.GRAY));
				GridBagConstraints gbc_summaryArea = new GridBagConstraints();
				gbc_summaryArea.gridwidth = 3;
				gbc_summaryArea.insets = fieldInsets;
				gbc_summaryArea.fill = GridBagConstraints.BOTH;
				gbc_summaryArea.gridx = 1;
				gbc_summaryArea.gridy = 0;
				panel.add(summaryArea, gbc_summaryArea);
				summaryArea.addFocusListener(new SummaryFocusListener(this));
			}
			{
				summaryErrorLabel = new JLabel("");
				summaryErrorLabel.setVisible(false);
				summaryErrorLabel.setForeground(Color.RED);
				GridBagConstraints gbc_summaryErrorLabel = new GridBagConstraints();
				gbc_summaryErrorLabel.insets = fieldInsets;
				gbc_summaryErrorLabel.gridx = 4;
				gbc_summaryErrorLabel.gridy = 0;
				panel.add(summaryErrorLabel, gbc_summaryErrorLabel);
			}
		}

		return panel;
	}

	/**
	 * Counts the screenshot paths set in appInfo and requires at least 4 of the 5. For example,
	 * only shots 1, 2 and 4 set gives 3, which fails. Any four slots pass, whatever their
	 * position.
	 */
	private boolean validateImageCount(boolean report) {
		int count = 0;
		if (!TextUtils.isEmpty(appInfo.getShot1()))
			count++;
		if (!TextUtils.isEmpty(appInfo.getShot2()))
			count++;
		if (!TextUtils.isEmpty(appInfo.getShot3()))
			count++;
		if (!TextUtils.isEmpty(appInfo.getShot4()))
			count++;
		if (!TextUtils.isEmpty(appInfo.getShot5()))
			count++;
		if (count < 4) {
			if (report) {
				Dialogs.showMessage(this, "", "请至少选择4张截图");
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns the id of the first node with this exact name under the given parent, or -1 if none
	 * matches. The name must not be null. Top-level nodes are searched with parent 0.
	 */
	private int findCategoryId(String name, int parentId) {
		for (CategoryNode node : categories) {
			if (parentId == node.getParentId() && name.equals(node.getName())) {
				return node.getId();
			}
		}
		return -1;
	}

	/**
	 * Rebuilds the second-level combo from the selected top-level name, then rebuilds the tags. It
	 * does nothing if no top-level item is selected.
	 */
	final void refreshSubCategories() {
		int idx = categoryCombo.getSelectedIndex();
		if (idx < 0)
			return;
		subCategoryCombo.removeAllItems();
		int topId = findCategoryId((String) categoryCombo.getSelectedItem(), 0);
		// If the top name is not found (-1), the second-level combo stays empty, and updateTags
		// then clears the tag list.
		if (topId > 0) {
			for (CategoryNode node : categories) {
				if (node.getParentId() == topId) {
					subCategoryCombo.addItem(node.getName());
				}
			}
		}
		// Runs even when topId is -1. updateTags then removes all tags and matches none of its
		// ids, so the header text and extra panel keep their last state.
		updateTags(topId);
	}

	/**
	 * Adds the extra field checks that apply only when the third top-level entry (index 2) is
	 * selected. There the package field is required, and email and website must pass their format
	 * checks. Any other index passes straight away.
	 */
	private boolean validateSubCategory(boolean report) {
		if (categoryCombo.getSelectedIndex() == 2) {
			// This empty-package check shows its dialog whatever report is, and the email and
			// website checks below are called with report set to true.
			if (TextUtils.isEmpty(packageField.getText())) {
				Dialogs.showMessage(this, "", "请填写包名");
				packageErrorLabel.setVisible(true);
				return false;
			}
			packageErrorLabel.setVisible(false);
			if (!validateEmail(true))
				return false;
			if (!validateWebsite(true))
				return false;
		}
		return true;
	}

	/**
	 * Like validateAppName, but for the description text, with a length range of 50 to 1500
	 * characters. For example, 49 characters fail and 50 pass.
	 */
	final boolean validateDescription(boolean report) {
		String word = findForbiddenWord(descriptionArea.getText());
		if (!TextUtils.isEmpty(word)) {
			descriptionErrorLabel.setText("含有违禁词：" + word);
			descriptionErrorLabel.setVisible(true);
			if (report) {
				Dialogs.showMessage(this, "", "应用简介含有违禁词：" + word);
			}
			return false;
		}
		int len = descriptionArea.getText().length();
		if (len < 50 || len > 1500) {
			descriptionErrorLabel.setText(String.format("应用简介须为%d到%d个字", 50, 1500));
			descriptionErrorLabel.setVisible(true);
			if (report) {
				Dialogs.showMessage(this, "", "应用简介须为50到1500个字");
			}
			return false;
		}
		descriptionErrorLabel.setVisible(false);
		return true;
	}

	/**
	 * An empty website field is allowed and hides the error. A non-empty value must match the
	 * pattern with find. The pattern is anchored with ^ and $, so the whole text must fit it.
	 */
	final boolean validateWebsite(boolean report) {
		if (!TextUtils.isEmpty(websiteField.getText())) {
			final String WEBSITE_PATTERN = ResourceStrings.text("^https?://[\\w.-]+(/\\S*)?$");
			String website = websiteField.getText();
			Pattern pattern = Pattern.compile(WEBSITE_PATTERN);
			Matcher matcher = pattern.matcher(website);
			// Only the label's visibility changes here. Its text stays whatever was set before.
			if (!matcher.find()) {
				websiteErrorLabel.setVisible(true);
				if (report) {
					Dialogs.showMessage(this, "", "请填写正确的网址");
				}
				return false;
			}
			websiteErrorLabel.setVisible(false);
		} else {
			websiteErrorLabel.setVisible(false);
		}
		return true;
	}

	/**
	 * Clears the tag selector, then, for three known top-level ids, adds that category's tags with
	 * their ids, sets the data-package caption and shows or hides the extra fields panel. Any
	 * other id leaves the selector empty and the caption and panel unchanged.
	 */
	private void updateTags(int topId) {
		tagSelector.removeAllItems();
		// The tag ids are passed through as given and are not contiguous. Here they are 1, 2, 3,
		// 8, 9 and 10.
		if (topId == 1131) {
			tagSelector.addTag(StringCipher.decrypt("工具"), 1);
			tagSelector.addTag(ResourceStrings.text("社交"), 2);
			tagSelector.addTag(StringCipher.decrypt("影音"), 3);
			tagSelector.addTag(ResourceStrings.text("阅读"), 8);
			tagSelector.addTag(StringCipher.decrypt("购物"), 9);
			tagSelector.addTag(ResourceStrings.text("生活"), 10);

			typeHeaderLabel.setText(StringCipher.decrypt("软件数据包"));
			// The extra fields panel is hidden for ids 1131 and 1132 and shown for 1133.
			extraPanel.setVisible(false);
		} else if (topId == 1132) {
			tagSelector.addTag(ResourceStrings.text("网络游戏"), 2);

			typeHeaderLabel.setText(StringCipher.decrypt("游戏数据包"));
			extraPanel.setVisible(false);
		} else if (topId == 1133) {
			tagSelector.addTag(ResourceStrings.text("办公"), 1);
			tagSelector.addTag(StringCipher.decrypt("管理"), 2);
			tagSelector.addTag(ResourceStrings.text("通讯"), 3);
			tagSelector.addTag(StringCipher.decrypt("安全"), 7);

			typeHeaderLabel.setText(ResourceStrings.text("企业数据包"));
			extraPanel.setVisible(true);
		}
	}

	/**
	 * The data-package path is required only when the second top-level entry (index 1) is
	 * selected. For every other index it passes.
	 */
	private boolean validatePath(boolean report) {
		if (categoryCombo.getSelectedIndex() != 1)
			return true;
		if (TextUtils.isEmpty(pathField.getText())) {
			if (report) {
				Dialogs.showMessage(this, "", "请选择数据包");
			}
			return false;
		}
		return true;
	}

	/**
	 * The new-version notes may be empty but must not exceed 500 characters. For example, 501
	 * characters fail. The message goes into descErrorLabel, which belongs to the notes row.
	 */
	boolean validateFeatures(boolean report) {
		if (featuresArea.getText().length() > 500) {
			descErrorLabel.setText(StringCipher.decrypt("新版特性不能超过500个字"));
			descErrorLabel.setVisible(true);
			if (report) {
				Dialogs.showMessage(this, "", "新版特性不能超过500个字");
			}
			return false;
		}
		descErrorLabel.setVisible(false);
		return true;
	}

	/**
	 * Called from SubmitListener. It stops quietly after the first failed check, which has already
	 * shown its dialog. Otherwise it disables the button, copies the form into appInfo, saves the
	 * cache and starts the upload.
	 */
	final void onSubmit() {
		if (!validateAll())
			return;
		// Disabled before the upload starts, so another click cannot start a second upload while
		// this one runs. Nothing in this class turns the button back on.
		submitButton.setEnabled(false);
		collectFormToInfo();
		// The cache row is written before the upload begins, so the entered form is kept in
		// DevCache whatever happens during the upload.
		saveCache();
		startUpload();
	}

	/**
	 * Same structure as validateWebsite: an empty email passes, and a non-empty one must fully
	 * match the anchored pattern. Only the error label's visibility changes.
	 */
	final boolean validateEmail(boolean report) {
		if (!TextUtils.isEmpty(emailField.getText())) {
			final String EMAIL_PATTERN = StringCipher.decrypt("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
			String email = emailField.getText();
			Pattern pattern = Pattern.compile(EMAIL_PATTERN);
			Matcher matcher = pattern.matcher(email);
			if (!matcher.find()) {
				emailErrorLabel.setVisible(true);
				if (report) {
					Dialogs.showMessage(this, "", "请填写正确的邮箱");
				}
				return false;
			}
			emailErrorLabel.setVisible(false);
		} else {
			emailErrorLabel.setVisible(false);
		}
		return true;
	}

	/**
	 * Fills the top-level combo with the names of nodes whose parent id is 0, in list order. That
	 * position decides the type in collectFormToInfo and the extra checks keyed on index 1 and 2.
	 */
	private void populateCategories() {
		categoryCombo.removeAllItems();
		for (CategoryNode node : categories) {
			if (node.getParentId() == 0) {
				categoryCombo.addItem(node.getName());
			}
		}
	}

	/**
	 * Like validateDescription, for the summary text, with a length range of 10 to 400 characters.
	 * The flag is named required here, but it only controls whether a dialog pops up.
	 */
	final boolean validateSummary(boolean required) {
		String word = findForbiddenWord(summaryArea.getText());
		if (!TextUtils.isEmpty(word)) {
			summaryErrorLabel.setText("含有违禁词：" + word);
			summaryErrorLabel.setVisible(true);
			if (required) {
				Dialogs.showMessage(this, "", "一句话简介含有违禁词：" + word);
			}
			return false;
		}
		int len = summaryArea.getText().length();
		if (len < 10 || len > 400) {
			summaryErrorLabel.setText(String.format("一句话简介须为%d到%d个字", 10, 400));
			summaryErrorLabel.setVisible(true);
			if (required) {
				Dialogs.showMessage(this, "", "一句话简介须为10到400个字");
			}
			return false;
		}
		summaryErrorLabel.setVisible(false);
		return true;
	}

	/**
	 * Starts the JavaFX runtime through PlatformImpl.startup, which runs FxStartupTask on the
	 * JavaFX application thread.
	 */
	protected void initJavaFx() {
		PlatformImpl.startup(new FxStartupTask(this));
	}

	/**
	 * Fails only when the platform combo has no selection. Its first item is preselected at build
	 * time.
	 */
	private boolean validatePlatform(boolean required) {
		if (platformCombo.getSelectedIndex() < 0) {
			if (required) {
				Dialogs.showMessage(this, "", "请选择适用平台");
			}
			return false;
		}
		return true;
	}

	/**
	 * Fails when no tag is selected, which also covers a top-level id for which updateTags added
	 * no tags.
	 */
	private boolean validateTags(boolean required) {
		if (tagSelector.getSelectedIndex() < 0) {
			if (required) {
				Dialogs.showMessage(this, "", "请选择标签");
			}
			return false;
		}
		return true;
	}

	/**
	 * Hands the loading of one preview to PreviewLoadTask, with the label and screenshot number,
	 * through PlatformImpl.startup, so it runs on the JavaFX application thread.
	 */
	private void loadPreview(JLabel preview, int shotId) {
		PlatformImpl.startup(new PreviewLoadTask(this, preview, shotId));
	}

	/**
	 * Requires a non-null, non-empty icon path in appInfo. The icon preview label is not checked.
	 */
	private boolean validateIcon(boolean required) {
		if (appInfo.getIconPath() == null || appInfo.getIconPath().isEmpty()) {
			if (required) {
				Dialogs.showMessage(this, "", "请选择图标");
			}
			return false;
		}
		return true;
	}

	/**
	 * All three category levels must have a selection. A second level with no children leaves the
	 * leaf combo empty, so it fails here.
	 */
	private boolean validateCategory(boolean required) {
		if (categoryCombo.getSelectedIndex() < 0 || subCategoryCombo.getSelectedIndex() < 0 || leafCombo.getSelectedIndex() < 0) {
			if (required) {
				Dialogs.showMessage(this, "", "请选择分类");
			}
			return false;
		}
		return true;
	}

	/**
	 * Checks the text against MessageStrings.forbiddenWords in array order and returns the first
	 * word contained anywhere in the text, as a plain substring. Returns null when none is found.
	 * The text must not be null.
	 */
	private String findForbiddenWord(String text) {
		String[] conciseForbiddenWords = MessageStrings.forbiddenWords;
		for (String w : conciseForbiddenWords) {
			if (text.contains(w))
				return w;
		}
		return null;
	}
}
