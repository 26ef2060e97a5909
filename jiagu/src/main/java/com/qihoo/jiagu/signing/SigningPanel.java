/*
 * Builds a Swing panel for signing one or more APK files with either a saved key or a key store
 * the user enters, and logs the work in a text area. The constructor builds a top form, a hidden
 * key-entry panel and a log panel, then loads the current user's saved keys. Those keys are kept
 * in two parallel collections, the saved-key combo and signInfos, and every add or clear touches
 * both in the same order so a combo index maps straight to a list entry. Clicking sign runs
 * startSigning, which validates the form, resolves a SignInfo and hands each APK to signApk, which
 * passes the work to SignerManager with a SignCallback. updateLayout switches between the
 * collapsed and expanded sizes by showing the key panel and moving the log panel below it.
 */
package com.qihoo.jiagu.signing;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.bean.scan.Constants;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.db.SignInfo;
import com.qihoo.jiagu.db.SignInfoDao;
import com.qihoo.jiagu.sign.SignerManager;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.zip.ApkFileChecker;
import com.qihoo.jiagu.zip.ApkInfoHelper;
import com.qihoo.jiagu.zip.Borders;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.FileUtils2;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.StringUtil;
import com.qihoo.jiagu.zip.Strings2;
import com.qihoo.jiagu.zip.SystemInfo;
import com.qihoo.jiagu.widget.ActionButton;
import com.qihoo.jiagu.widget.BrowseButton;
import com.qihoo.jiagu.widget.IconRadioButton;
import com.qihoo.jiagu.widget.StyledCheckBox;
import com.qihoo.jiagu.widget.StyledComboBox;
import com.qihoo.jiagu.widget.CustomScrollBarUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.http.util.TextUtils;
import org.jdesktop.observablecollections.ObservableCollections;

public class SigningPanel extends JPanel {
	/**
	 * The panel uses absolute positioning, so these heights fix the layout: collapsed is 260 + 240
	 * = 500 pixels tall, expanded adds the key panel for 750, and when expanded the log panel
	 * starts at 260 + 250 = 510.
	 */
	private static final int TOP_HEIGHT     = 260;
	private static final int LOG_HEIGHT     = 240;
	private static final int KEY_PANEL_HEIGHT = 250;
	private static final int WIDTH          = 791;
	private static final int COLLAPSED_HEIGHT = TOP_HEIGHT + LOG_HEIGHT;
	private static final int EXPANDED_HEIGHT  = COLLAPSED_HEIGHT + KEY_PANEL_HEIGHT;
	private static final int EXPANDED_LOG_Y   = TOP_HEIGHT + KEY_PANEL_HEIGHT;
	private static final long serialVersionUID = 1L;
	private static final Insets FIELD_INSETS = new Insets(9, 0, 9, 0);

	/**
	 * These widget fields are package-private, which lets the listener and runnable classes in
	 * this package, each constructed with this panel, read and change them.
	 */
	IconRadioButton v1SchemeBox;
	IconRadioButton v2SchemeBox;
	IconRadioButton newKeyRadio;
	IconRadioButton keyFileRadio;

	JTextField apkPathField;
	JTextField outputDirField;
	JTextArea logArea;
	JTextField keyPathField;
	JTextField keyPasswordField;
	JTextField aliasPasswordField;

	private StyledComboBox<String> savedKeyCombo;
	StyledComboBox<String> aliasCombo;
	private StyledCheckBox rememberBox;

	ActionButton signButton;

	private JPanel logPanel;
	private JPanel keyPanel;

	/**
	 * Holds the saved keys in the same order as the entries of savedKeyCombo, so startSigning can
	 * fetch a key by the combo's selected index.
	 */
	private List<SignInfo> signInfos = (List<SignInfo>)ObservableCollections.observableList(new ArrayList<SignInfo>());

	/**
	 * Counters for the current batch: fileCount is the number of APKs submitted and doneCount is
	 * reset to zero each time a batch starts.
	 */
	int fileCount = 0;
	int doneCount = 0;

	public SigningPanel() {
		setPreferredSize(new Dimension(WIDTH, COLLAPSED_HEIGHT));
		setBorder(null);
		setLayout(null);
		setBackground(Color.WHITE);

		// The panels must exist before loadSavedKeys, which fills savedKeyCombo, and before the
		// initial selections and updateLayout, which touch widgets they create.
		initTopPanel();
		initKeyPanel();
		initLogPanel();

		loadSavedKeys();

		v1SchemeBox.setSelected(true);
		keyFileRadio.setSelected(true);
		// Starts collapsed, showing the saved-key combo and hiding the key-entry panel, to match
		// the preselected saved-key option.
		updateLayout(false);
	}

	public void initTopPanel() {
		JPanel topPanel = new JPanel();
		topPanel.setOpaque(false);
		topPanel.setBounds(0, 0, WIDTH, TOP_HEIGHT);
		add(topPanel);

		// Only column 3 has weight, so it takes all extra width and the fields spanning it
		// stretch; row 0 is a 20-pixel top gap and each form row is 48 pixels.
		GridBagLayout topLayout = new GridBagLayout();
		topLayout.columnWidths = new int[0];
		topLayout.columnWeights = new double[]{0, 0, 0, 1, 0, 0};
		topLayout.rowHeights = new int[]{20, 48, 48, 48, 48, 48};
		topPanel.setLayout(topLayout);

		JLabel apkLabel = new JLabel(Strings2.getString("APK 文件"));
		apkLabel.setForeground(ColorScheme.ASH);
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1; c.gridy = 1;
		topPanel.add(apkLabel, c);

		apkPathField = new JTextField();
		apkPathField.setBorder(Borders.TEXT_FIELD_BORDER);
		c = new GridBagConstraints();
		c.gridwidth = 2; c.insets = FIELD_INSETS;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 1;
		topPanel.add(apkPathField, c);

		BrowseButton apkBrowse = new BrowseButton();
		apkBrowse.applyIcon(SystemInfo.loadIcon(Constants.getLabel("btn_add.png")));
		c = new GridBagConstraints();
		c.gridx = 4; c.gridy = 1;
		topPanel.add(apkBrowse, c);
		apkBrowse.addActionListener(new ApkChooseListener(this));

		JLabel outLabel = new JLabel(Strings2.getString("输出目录"));
		outLabel.setForeground(ColorScheme.ASH);
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1; c.gridy = 2;
		topPanel.add(outLabel, c);

		outputDirField = new JTextField();
		outputDirField.setBorder(Borders.TEXT_FIELD_BORDER);
		outputDirField.setEditable(false);
		outputDirField.setBackground(Color.WHITE);
		c = new GridBagConstraints();
		c.gridwidth = 2; c.insets = FIELD_INSETS;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 2;
		topPanel.add(outputDirField, c);

		BrowseButton outBrowse = new BrowseButton();
		outBrowse.applyIcon(SystemInfo.loadIcon(Constants.getLabel("btn_add.png")));
		c = new GridBagConstraints();
		c.gridx = 4; c.gridy = 2;
		topPanel.add(outBrowse, c);
		outBrowse.addActionListener(new OutputChooseListener(this));

		JLabel methodLabel = new JLabel(Strings2.getString("签名方式"));
		methodLabel.setForeground(ColorScheme.ASH);
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1; c.gridy = 3;
		topPanel.add(methodLabel, c);

		// The saved-key option and the V2 option share row 3, while V1 sits in row 4 beside the
		// saved-key combo and the new-key option is in row 5.
		keyFileRadio = new IconRadioButton(Constants.getLabel("已保存的签名"));
		keyFileRadio.setForeground(ColorScheme.ASH);
		keyFileRadio.applyIcon(SystemInfo.loadIcon(Strings2.getString("")));
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 3;
		topPanel.add(keyFileRadio, c);
		keyFileRadio.addActionListener(new KeyFileRadioListener(this));

		v2SchemeBox = new IconRadioButton(Constants.getLabel("V2 签名"));
		v2SchemeBox.setForeground(ColorScheme.ASH);
		v2SchemeBox.applyIcon(SystemInfo.loadIcon(Strings2.getString("")));
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 3; c.gridy = 3;
		topPanel.add(v2SchemeBox, c);
		v2SchemeBox.addActionListener(new V2SchemeListener(this));

		v1SchemeBox = new IconRadioButton(Constants.getLabel("V1 签名"));
		v1SchemeBox.setForeground(ColorScheme.ASH);
		v1SchemeBox.applyIcon(SystemInfo.loadIcon(Strings2.getString("")));
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1; c.gridy = 4;
		topPanel.add(v1SchemeBox, c);
		v1SchemeBox.addActionListener(new V1SchemeListener(this));

		savedKeyCombo = new StyledComboBox<>();
		c = new GridBagConstraints();
		c.gridwidth = 3; c.insets = FIELD_INSETS;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 4;
		topPanel.add(savedKeyCombo, c);

		newKeyRadio = new IconRadioButton(Constants.getLabel("新签名文件"));
		newKeyRadio.setForeground(ColorScheme.ASH);
		newKeyRadio.applyIcon(SystemInfo.loadIcon(Strings2.getString("")));
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1; c.gridy = 5;
		topPanel.add(newKeyRadio, c);
		newKeyRadio.addActionListener(new NewKeyListener(this));
	}

	// Key store entry fields, shown only when a new key is entered
	private void initKeyPanel() {
		// Placed directly under the top panel and hidden until updateLayout(true) shows it and
		// moves the log panel down by its height.
		keyPanel = new JPanel();
		keyPanel.setOpaque(false);
		keyPanel.setBounds(0, TOP_HEIGHT, WIDTH, KEY_PANEL_HEIGHT);
		keyPanel.setVisible(false);
		add(keyPanel);

		GridBagLayout lay = new GridBagLayout();
		lay.columnWidths = new int[0];
		lay.columnWeights = new double[]{0, 0, 0, 0, 0, 0};
		lay.rowHeights = new int[]{48, 48, 48, 48, 48, 10};
		keyPanel.setLayout(lay);

		JLabel k1 = new JLabel(Strings2.getString("签名文件"));
		k1.setForeground(ColorScheme.ASH);
		k1.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1; c.gridy = 0;
		keyPanel.add(k1, c);

		keyPathField = new JTextField();
		keyPathField.setBorder(Borders.TEXT_FIELD_BORDER);
		c = new GridBagConstraints();
		c.insets = FIELD_INSETS;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 0;
		keyPanel.add(keyPathField, c);
		keyPathField.setColumns(10);
		// Edits to the key path and key password go to key listeners given this panel; loadAliases
		// is the method that rebuilds the alias list from those two fields.
		keyPathField.addKeyListener(new KeyPathKeyListener(this));

		BrowseButton keyBrowse = new BrowseButton();
		keyBrowse.applyIcon(SystemInfo.loadIcon(Constants.getLabel("btn_add.png")));
		c = new GridBagConstraints();
		c.gridx = 4; c.gridy = 0;
		keyPanel.add(keyBrowse, c);
		keyBrowse.addActionListener(new KeyPathChooseListener(this));

		JLabel k2 = new JLabel(Strings2.getString("密码"));
		k2.setForeground(ColorScheme.ASH);
		k2.setHorizontalAlignment(SwingConstants.CENTER);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1; c.gridy = 1;
		keyPanel.add(k2, c);

		keyPasswordField = new JPasswordField();
		keyPasswordField.setBorder(Borders.TEXT_FIELD_BORDER);
		c = new GridBagConstraints();
		c.insets = FIELD_INSETS;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 1;
		keyPanel.add(keyPasswordField, c);
		keyPasswordField.addKeyListener(new KeyPasswordKeyListener(this));

		JLabel k3 = new JLabel(Constants.getLabel("别名"));
		k3.setForeground(ColorScheme.ASH);
		k3.setHorizontalAlignment(SwingConstants.CENTER);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1; c.gridy = 2;
		keyPanel.add(k3, c);

		aliasCombo = new StyledComboBox<>();
		// Not editable, so an alias can only be one read from the key store by loadAliases.
		aliasCombo.setEditable(false);
		c = new GridBagConstraints();
		c.insets = FIELD_INSETS;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 2;
		keyPanel.add(aliasCombo, c);
		aliasCombo.addActionListener(new AliasComboListener(this));

		JLabel k4 = new JLabel(Strings2.getString("别名密码"));
		k4.setForeground(ColorScheme.ASH);
		k4.setHorizontalAlignment(SwingConstants.CENTER);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1; c.gridy = 3;
		keyPanel.add(k4, c);

		aliasPasswordField = new JPasswordField();
		aliasPasswordField.setBorder(Borders.TEXT_FIELD_BORDER);
		c = new GridBagConstraints();
		c.insets = FIELD_INSETS;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 3;
		keyPanel.add(aliasPasswordField, c);

		rememberBox = new StyledCheckBox(Constants.getLabel("记住签名信息"));
		rememberBox.setForeground(ColorScheme.DARK_GRAY);
		rememberBox.applyIcon(SystemInfo.loadIcon(Strings2.getString("")));
		// Selected by default, so a newly entered key is saved through saveSignInfo unless the
		// user clears this box.
		rememberBox.setSelected(true);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1; c.gridy = 4;
		keyPanel.add(rememberBox, c);
	}

	// Log output and the sign button
	private void initLogPanel() {
		// Starts at TOP_HEIGHT for the collapsed layout; updateLayout moves it to EXPANDED_LOG_Y
		// when the key panel is shown.
		logPanel = new JPanel();
		logPanel.setOpaque(false);
		logPanel.setBounds(0, TOP_HEIGHT, WIDTH, LOG_HEIGHT);
		add(logPanel);
		logPanel.setLayout(null);

		JLabel logLabel = new JLabel(Strings2.getString("签名日志"));
		logLabel.setBounds(70, 16, 48, 15);
		logLabel.setForeground(ColorScheme.ASH);
		logPanel.add(logLabel);

		logArea = new JTextArea();
		logArea.setForeground(ColorScheme.DARK_GRAY);
		logArea.setEditable(false);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(70, 40, 640, 150);
		scrollPane.getVerticalScrollBar().setUnitIncrement(50);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		scrollPane.setBorder(Borders.SCROLL_PANE_BORDER);
		scrollPane.setOpaque(false);
		scrollPane.setViewportView(logArea);
		logPanel.add(scrollPane);

		signButton = new ActionButton(Constants.getLabel("开始签名"));
		signButton.setBounds(295, 200, 200, 40);
		signButton.setFont(new Font("", Font.PLAIN, 16));
		signButton.setForeground(Color.WHITE);
		signButton.setBackground(ColorScheme.GREEN);
		signButton.setNormalColor(ColorScheme.GREEN);
		signButton.setHoverColor(ColorScheme.EMERALD);
		signButton.setPressedColor(ColorScheme.FOREST_GREEN);
		signButton.addActionListener(new SignButtonListener(this));
		logPanel.add(signButton);
	}

	/**
	 * A blank directory shows an error and leaves the field unchanged; otherwise a trailing
	 * separator is ensured so file names can be appended directly, for example "/tmp/out" becomes
	 * "/tmp/out/" while "/tmp/out/" is kept.
	 */
	void setOutputDir(String dir) {
		if (SystemInfo.isBlank(dir)) {
			Dialogs.showError(this, "", "输出目录不能为空");
			return;
		}

		if (dir.lastIndexOf(File.separator) != dir.length() - 1) {
			dir = dir + File.separator;
		}
		outputDirField.setText(dir);
	}

	/**
	 * Shows either the saved-key combo or the key-entry panel, never both, and resizes the panel
	 * so the log and sign button stay below whatever is visible.
	 */
	void updateLayout(boolean isExpanded) {
		if (isExpanded) {
			savedKeyCombo.setVisible(false);
			keyPanel.setVisible(true);
			setPreferredSize(new Dimension(WIDTH, EXPANDED_HEIGHT));
			logPanel.setLocation(0, EXPANDED_LOG_Y);
		} else {
			savedKeyCombo.setVisible(true);
			keyPanel.setVisible(false);
			setPreferredSize(new Dimension(WIDTH, COLLAPSED_HEIGHT));
			logPanel.setLocation(0, TOP_HEIGHT);
		}
	}

	// Stores the key for the current user unless a key with the same hash is already saved
	private void saveSignInfo(SignInfo signInfo) {
		// Looks for a saved key with the same user name and key store hash; only when none exists
		// is the key stored, so saving the same key twice adds no duplicate.
		List<SignInfo> lInfos = DbMgr.getInstance().getDaoSession().getSignInfoDao().queryBuilder().where(SignInfoDao.Properties.Lname.eq(AppConfig.getUserName()),SignInfoDao.Properties.KeystoreMD5.eq(signInfo.getKeystoreMD5())).list();
		if (lInfos != null && lInfos.size() == 0) {
			List<SignInfo> tInfos = DbMgr.getInstance().getDaoSession().getSignInfoDao().queryBuilder().where(SignInfoDao.Properties.Lname.eq(AppConfig.getUserName())).list();
			// When the user has no saved keys at all, this new one is marked current by setting
			// curkey to 1; otherwise it keeps the value it was given.
			if (tInfos == null || tInfos.size() == 0) {
				signInfo.setCurkey(1);
			}
			DbMgr.getInstance().getDaoSession().getSignInfoDao().insertOrReplace(signInfo);
			AppConfig.addSignInfo(signInfo);
			// The combo entry and the list entry are added together to keep their indexes aligned.
			savedKeyCombo.addItem(Strings2.getString("别名：") + signInfo.getAlias() + Constants.getLabel("  ") + signInfo.getKeyPath());
			signInfos.add(signInfo);
		}
	}

	/**
	 * Signs one APK into outDir as the base name plus "_signed.apk", first making an unsigned copy
	 * when the input already carries a signature.
	 */
	private void signApk(String apkFile, SignInfo info) {
		int statCode = 1002;
		Reporter.report(statCode, 5);

		File f1 = new File(apkFile);
		// The base name is the file name cut before the last occurrence of the .apk label; if that
		// label is ".apk", "demo.apk" gives "demo" and the unsigned copy becomes outDir +
		// "demo_unsigned.apk".
		String baseName = f1.getName().substring(0, f1.getName().lastIndexOf(Constants.getLabel(".apk")));
		String outDir = outputDirField.getText();
		String originOutPath = outDir + baseName + Strings2.getString("_unsigned.apk");

		// An already signed APK is copied and its signature removed before signing
		String sourcePath = apkFile;
		try {
			if (ApkInfoHelper.isSigned(apkFile)) {
				boolean ok = FileUtils2.copyFileTo(apkFile, originOutPath);
				if (ok) {
					ApkInfoHelper.stripSignature(originOutPath);
					sourcePath = originOutPath;
				}
			}
		} catch (Exception e) {
			// If checking, copying or stripping throws, signing falls back to the original file.
			sourcePath = apkFile;
		}

		String signedOutput = outDir + baseName + Constants.getLabel("_signed.apk");

		File out = new File(signedOutput);
		// Any earlier output with the same name is removed before the signer writes the new file.
		if (out.exists()) out.delete();

		// V2 is used only when its option is selected; otherwise scheme 1 is passed.
		int schemeVersion = v2SchemeBox.isSelected() ? 2 : 1;
		SignerManager.getInstance().sign(sourcePath, sourcePath, signedOutput, info, true, schemeVersion,
				new SignCallback(this, originOutPath, signedOutput));
	}

	/**
	 * Reads the key store named by the path field with the key password and fills the alias combo,
	 * returning 1 when at least one alias was found. An empty path or password, a store with no
	 * aliases, or any exception while loading all end in the disabled state below and a return of
	 * -1.
	 */
	final int loadAliases() {
		if (keyPathField.getText().trim().length() > 0 && keyPasswordField.getText().length() > 0) {
			try {
				aliasCombo.removeAllItems();
				// The alias password belongs to the previously selected alias, so it is cleared
				// whenever the list is rebuilt.
				aliasPasswordField.setText("");

				KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
				try (FileInputStream fis = new FileInputStream(keyPathField.getText())) {
					ks.load(fis, keyPasswordField.getText().toCharArray());
				}

				int count = 0;
				Enumeration<String> aliases = ks.aliases();
				while (aliases.hasMoreElements()) {
					String a = aliases.nextElement();
					count++;
					aliasCombo.addItem(a);
				}

				if (count != 0) {
					aliasCombo.setEnabled(true);
					aliasPasswordField.setEnabled(true);
					// Selecting the first alias makes a valid choice available at once.
					aliasCombo.setSelectedIndex(0);
					return 1;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		aliasCombo.setEnabled(false);
		aliasPasswordField.setEnabled(false);
		aliasCombo.setSelectedIndex(-1);
		aliasPasswordField.setText("");
		return -1;
	}

	/**
	 * The sign button is disabled first so a second click cannot start another batch while this
	 * one is checked; each early return re-enables it.
	 */
	protected void startSigning() {
		signButton.setEnabled(false);
		if (!validateInput()) {
			signButton.setEnabled(true);
			return;
		}

		// Several APK paths may be given in one field, separated by the ";" label, and each must
		// pass ApkFileChecker before any is signed.
		String[] apkArray = apkPathField.getText().trim().split(Strings2.getString(";"));
		for (String apk : apkArray) {
			if (!ApkFileChecker.isValidApk(apk)) {
				Dialogs.showError(this, "",
						Constants.getLabel("不是有效的 APK 文件：") + apk);
				signButton.setEnabled(true);
				return;
			}
		}

		// SignTaskRunnable is queued on the Swing event thread, so when this method runs on that
		// thread the runnable starts only after the key is resolved and every signApk call below
		// has been made.
		SwingUtilities.invokeLater(new SignTaskRunnable(this, apkArray));

		SignInfo chosenInfo = new SignInfo();
		if (newKeyRadio.isSelected()) {
			String keyHash = ApkInfoHelper.generateKeyHash(keyPathField.getText(), keyPasswordField.getText(), (String) aliasCombo.getSelectedItem());
			// The record id joins the key hash and the user name, so the same key gets a separate
			// id for each user.
			chosenInfo.setId(keyHash + AppConfig.getUserName());
			chosenInfo.setKeystoreMD5(keyHash);
			chosenInfo.setUserName(AppConfig.getUserName());
			chosenInfo.setKeyPath(keyPathField.getText());
			chosenInfo.setPassword1(keyPasswordField.getText());
			chosenInfo.setAlias((String) aliasCombo.getSelectedItem());
			chosenInfo.setPassword2(aliasPasswordField.getText());
			// New keys start with curkey 0; saveSignInfo changes it to 1 only when the user has no
			// saved keys yet.
			chosenInfo.setCurkey(0);

			if (rememberBox.isSelected()) {
				saveSignInfo(chosenInfo);
			}
		} else {
			int idx = savedKeyCombo.getSelectedIndex();
			Logger.log("" + signInfos.size());
			// The combo index is used directly as the list index, which relies on savedKeyCombo
			// and signInfos being filled in the same order; validateInput has already checked that
			// the index lies inside the list.
			chosenInfo = signInfos.get(idx);
		}

		// The counters are reset before any APK is handed to signApk.
		fileCount = apkArray.length;
		doneCount = 0;

		for (String apk : apkArray) {
			signApk(apk, chosenInfo);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows its own message: APK
	 * path, output directory, then either the four key fields plus a check that the alias and
	 * passwords open the key store, or a saved-key index inside signInfos.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(apkPathField.getText())) {
			Dialogs.showWarning(this, "", "请选择要签名的 APK");
			return false;
		}
		if (TextUtils.isEmpty(outputDirField.getText())) {
			Dialogs.showWarning(this, "", "请选择输出目录");
			return false;
		}
		if (newKeyRadio.isSelected()) {
			if (keyPathField.getText().isEmpty() || keyPasswordField.getText().isEmpty() || SystemInfo.isEmpty((String) aliasCombo.getSelectedItem())
					|| aliasPasswordField.getText().isEmpty()) {
				Dialogs.showError(this, "", "请填写签名文件、密码、别名和别名密码");
				return false;
			}
			if (!ApkInfoHelper.verifyKeyAlias(keyPathField.getText(), keyPasswordField.getText(), (String) aliasCombo.getSelectedItem(), aliasPasswordField.getText())) {
				Dialogs.showError(this, "", "签名文件、别名或密码不正确");
				return false;
			}
		} else {
			int selected = savedKeyCombo.getSelectedIndex();
			if (selected < 0 || selected >= signInfos.size()) {
				Dialogs.showError(this, "", Constants.getLabel("请选择签名"));
				return false;
			}
		}
		return true;
	}

	public void loadSavedKeys() {
		// Both collections are cleared together so a reload cannot leave stale entries in either
		// one.
		savedKeyCombo.removeAllItems();
		signInfos.clear();
		List<SignInfo> infos = DbMgr.getInstance().getDaoSession().getSignInfoDao().queryBuilder().where(SignInfoDao.Properties.Lname.eq(AppConfig.getUserName())).list();
		// A null query result leaves the combo and list empty.
		if (infos == null) {
			return;
		}

		// Only keys whose key store file still exists are offered
		for (SignInfo entry : infos) {
			File kf = new File(entry.getKeyPath());
			if (kf.exists()) {
				savedKeyCombo.addItem(Strings2.getString("别名：") + entry.getAlias() + Constants.getLabel("  ") + entry.getKeyPath());
				signInfos.add(entry);
			}
		}
	}

	/**
	 * Queues a ViewUpdateRunnable for this panel on the Swing event thread rather than running it
	 * on the caller's thread.
	 */
	public void refreshView() {
		SwingUtilities.invokeLater(new ViewUpdateRunnable(this));
	}
}
