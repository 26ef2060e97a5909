/*
 * Shows an account-profile form, fills it from the saved user, checks the input and sends it as a
 * registration request. The constructor builds a single-column grid with a title and four sections
 * (account details, an SMS-code row, password/email/verification, a save button), then calls
 * fillForm. fillForm writes into fields the build methods create, so it must run after initView.
 * The SMS-code row is tied to the phone number: verifiedPhone keeps the phone as loaded, and
 * changing it makes submit reveal the row and then require a code. sendCode and submit each hand
 * their data to RequestBuilder2 along with a callback object built around this panel.
 */
package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.api.result.AppInfoResult;
import com.qihoo.jiagu.api.response.SmsCallback;
import com.qihoo.jiagu.bean.AppInfo;
import com.qihoo.jiagu.bean.res.text.KeyStrings;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.ui.BaseFrame;
import com.qihoo.jiagu.ui.Dialogs;
import com.qihoo.jiagu.widget.ActionButton;
import com.qihoo.jiagu.widget.FieldLabel;
import com.qihoo.jiagu.widget.IconRadioButton;
import com.qihoo.jiagu.widget.StyledTextField;
import com.qihoo.jiagu.zip.Messages;
import com.qihoo.jiagu.zip.StringUtil;
import com.qihoo.jiagu.zip.SystemInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.http.util.TextUtils;

public class RegisterPanel extends BaseFrame {

	/**
	 * The SMS-code row. Its visibility acts as a flag: validateForm and validateSmsCode read it to
	 * decide whether a code is required.
	 */
	private JPanel codePanel;
	private StyledTextField accountId;
	private StyledTextField email;
	private StyledTextField verified;
	private StyledTextField smsCode;
	private StyledTextField phone;
	private StyledTextField nickname;
	private StyledTextField realName;
	private StyledTextField password;
	/**
	 * The phone number as loaded by fillForm. It starts empty, so when no saved user exists, any
	 * typed phone differs from it and submit asks for an SMS code.
	 */
	private String verifiedPhone = "";
	IconRadioButton personalRadio;
	IconRadioButton enterpriseRadio;
	ActionButton sendCodeButton;

	/**
	 * Set to 120 by sendCode before each request. Like the fields below, it is package-private, so
	 * other classes in this package can read or change it.
	 */
	int countdown;
	/**
	 * The holder passed to showDialog. showDialog returns the value it holds once setVisible
	 * returns.
	 */
	AtomicInteger result = null;
	/**
	 * Built anew by each submit that passes validation, then handed to the register request.
	 */
	AppInfo userInfo = null;

	/**
	 * A single Insets object shared by most cells: 9 px above and below, none at the sides.
	 * Changing this object changes every cell that uses it.
	 */
	private Insets padding = new Insets(9, 0, 9, 0);
	private JPanel contentPanel;

	public RegisterPanel() {
		setBounds(100, 100, 790, 610);
		setCaption(KeyStrings.get("账号资料"));

		contentPanel = getContentArea();
		contentPanel.setBackground(Color.WHITE);
		GridBagLayout gridBagLayout = new GridBagLayout();
		// One 790 px column takes all extra width. Of the five rows, only row 4 (the save panel)
		// gets extra height, so the form stays at the top. The empty rowHeights lets rows size to
		// their content.
		gridBagLayout.columnWidths = new int[]{790};
		gridBagLayout.rowHeights = new int[]{};
		gridBagLayout.columnWeights = new double[]{1.0};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0};
		contentPanel.setLayout(gridBagLayout);

		// Order matters: fillForm calls setText on fields created inside initView. Run first, it
		// would hit null fields.
		initView();
		fillForm();
		// the form's 790 columns are the content's, inside the window's frame
		contentPanel.setPreferredSize(new Dimension(790, 610));
		// pack sizes the window from the preferred sizes, overriding the 790x610 window size from
		// setBounds; the 100,100 location is kept.
		pack();
	}

	public void initView() {
		JLabel title = new JLabel(Messages.get("完善账号资料"));
		title.setOpaque(true);
		title.setBackground(ColorScheme.titleBackground);
		title.setForeground(ColorScheme.titleForeground);
		title.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		contentPanel.add(title, c);

		// Each section sets its own gridy (1 to 4, under the title at 0), so placement does not
		// depend on this call order.
		buildAccountPanel();
		buildSmsPanel();
		buildPasswordPanel();
		buildSubmitPanel();
	}

	private void buildAccountPanel() {
		JPanel accountPanel = new JPanel();
		accountPanel.setOpaque(false);
		GridBagConstraints gbc_panel = new GridBagConstraints();
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridx = 0;
		gbc_panel.gridy = 1;
		contentPanel.add(accountPanel, gbc_panel);

		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[]{};
		// Row 0 is a 10 px spacer. Rows 1 to 5 are 48 px each: account, type, nickname, real name,
		// phone. Labels sit in column 1, and inputs start at column 2 and span three columns.
		gbl_panel.rowHeights = new int[]{10, 48, 48, 48, 48, 48};
		gbl_panel.columnWeights = new double[]{0.0, 1.0, 0.0};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		accountPanel.setLayout(gbl_panel);

		FieldLabel lblZhanghao = new FieldLabel(KeyStrings.get("账号"));
		GridBagConstraints gbc_lblZhanghao = new GridBagConstraints();
		gbc_lblZhanghao.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblZhanghao.insets = padding;
		gbc_lblZhanghao.gridx = 1;
		gbc_lblZhanghao.gridy = 1;
		accountPanel.add(lblZhanghao, gbc_lblZhanghao);

		accountId = new StyledTextField();
		// Read-only: it shows the loaded account, and submit sends that text back unchanged.
		accountId.setEditable(false);
		accountId.setBackground(Color.WHITE);
		GridBagConstraints gbc_accountIdz = new GridBagConstraints();
		gbc_accountIdz.gridwidth = 3;
		gbc_accountIdz.fill = GridBagConstraints.BOTH;
		gbc_accountIdz.insets = padding;
		gbc_accountIdz.gridx = 2;
		gbc_accountIdz.gridy = 1;
		accountPanel.add(accountId, gbc_accountIdz);
		accountId.setColumns(10);

		FieldLabel lblJibie = new FieldLabel(Messages.get("账号类型"));
		GridBagConstraints gbc_lblJibie = new GridBagConstraints();
		gbc_lblJibie.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblJibie.insets = padding;
		gbc_lblJibie.gridx = 1;
		gbc_lblJibie.gridy = 2;
		accountPanel.add(lblJibie, gbc_lblJibie);

		personalRadio = new IconRadioButton(KeyStrings.get("个人"));
		personalRadio.applyIcon(SystemInfo.loadImage(Messages.get("")));
		personalRadio.setIconTextGap(10);
		GridBagConstraints gbc_rPersonal = new GridBagConstraints();
		gbc_rPersonal.fill = GridBagConstraints.BOTH;
		gbc_rPersonal.insets = padding;
		gbc_rPersonal.gridx = 2;
		gbc_rPersonal.gridy = 2;
		accountPanel.add(personalRadio, gbc_rPersonal);
		// Each listener receives this panel. getAccountType reads only enterpriseRadio, so the
		// personal button's state never reaches the request.
		personalRadio.addActionListener(new PersonalTypeListener(this));

		enterpriseRadio = new IconRadioButton(KeyStrings.get("企业"));
		enterpriseRadio.applyIcon(SystemInfo.loadImage(Messages.get("")));
		enterpriseRadio.setIconTextGap(10);
		GridBagConstraints gbc_rEnterprise = new GridBagConstraints();
		gbc_rEnterprise.fill = GridBagConstraints.BOTH;
		gbc_rEnterprise.insets = padding;
		gbc_rEnterprise.gridx = 3;
		gbc_rEnterprise.gridy = 2;
		accountPanel.add(enterpriseRadio, gbc_rEnterprise);
		enterpriseRadio.addActionListener(new EnterpriseTypeListener(this));

		FieldLabel lblUserName = new FieldLabel(KeyStrings.get("昵称"));
		GridBagConstraints gbc_lblUserName = new GridBagConstraints();
		gbc_lblUserName.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblUserName.insets = padding;
		gbc_lblUserName.gridx = 1;
		gbc_lblUserName.gridy = 3;
		accountPanel.add(lblUserName, gbc_lblUserName);

		nickname = new StyledTextField();
		GridBagConstraints gbc_userName = new GridBagConstraints();
		gbc_userName.insets = padding;
		gbc_userName.fill = GridBagConstraints.BOTH;
		gbc_userName.gridwidth = 3;
		gbc_userName.gridx = 2;
		gbc_userName.gridy = 3;
		accountPanel.add(nickname, gbc_userName);
		nickname.setColumns(10);

		FieldLabel lblRealName = new FieldLabel(Messages.get("真实姓名"));
		GridBagConstraints gbc_lblRealName = new GridBagConstraints();
		gbc_lblRealName.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblRealName.insets = padding;
		gbc_lblRealName.gridx = 1;
		gbc_lblRealName.gridy = 4;
		accountPanel.add(lblRealName, gbc_lblRealName);

		realName = new StyledTextField();
		GridBagConstraints gbc_realName = new GridBagConstraints();
		gbc_realName.gridwidth = 3;
		gbc_realName.insets = padding;
		gbc_realName.fill = GridBagConstraints.BOTH;
		gbc_realName.gridx = 2;
		gbc_realName.gridy = 4;
		accountPanel.add(realName, gbc_realName);
		realName.setColumns(10);

		FieldLabel lblAphone = new FieldLabel(KeyStrings.get("手机号"));
		GridBagConstraints gbc_lblAphone = new GridBagConstraints();
		gbc_lblAphone.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblAphone.insets = padding;
		gbc_lblAphone.gridx = 1;
		gbc_lblAphone.gridy = 5;
		accountPanel.add(lblAphone, gbc_lblAphone);

		phone = new StyledTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.gridwidth = 3;
		gbc_textField.insets = padding;
		gbc_textField.fill = GridBagConstraints.BOTH;
		gbc_textField.gridx = 2;
		gbc_textField.gridy = 5;
		accountPanel.add(phone, gbc_textField);
		phone.setColumns(10);

	}

	private void buildSmsPanel() {
		codePanel = new JPanel();
		codePanel.setOpaque(false);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 2;
		contentPanel.add(codePanel, gbc);

		GridBagLayout gbl = new GridBagLayout();
		gbl.columnWidths = new int[]{};
		// One 48 px row: the label in column 1, the code field across columns 2 and 3, and the
		// send button in column 4 with a 9 px left gap.
		gbl.rowHeights = new int[]{48};
		gbl.columnWeights = new double[]{0.0, 1.0, 0.0};
		gbl.rowWeights = new double[]{0.0};
		codePanel.setLayout(gbl);

		FieldLabel lblSmsCode = new FieldLabel(Messages.get("短信验证码"));
		GridBagConstraints gbc_lblSmsCode = new GridBagConstraints();
		gbc_lblSmsCode.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblSmsCode.insets = padding;
		gbc_lblSmsCode.gridx = 1;
		gbc_lblSmsCode.gridy = 0;
		codePanel.add(lblSmsCode, gbc_lblSmsCode);

		smsCode = new StyledTextField();
		GridBagConstraints gbc_smsCode = new GridBagConstraints();
		gbc_smsCode.gridwidth = 2;
		gbc_smsCode.insets = padding;
		gbc_smsCode.fill = GridBagConstraints.BOTH;
		gbc_smsCode.gridx = 2;
		gbc_smsCode.gridy = 0;
		codePanel.add(smsCode, gbc_smsCode);
		smsCode.setColumns(10);

		sendCodeButton = new ActionButton(KeyStrings.get("获取验证码"));
		sendCodeButton.setForeground(Color.WHITE);
		sendCodeButton.setBackground(ColorScheme.buttonBackground);
		sendCodeButton.setHoverBackground(ColorScheme.buttonHover);
		sendCodeButton.setPressedBackground(ColorScheme.buttonPressed);
		sendCodeButton.setDisabledBackground(ColorScheme.buttonDisabled);
		GridBagConstraints gbc_submit = new GridBagConstraints();
		gbc_submit.insets = new Insets(9, 9, 9, 0);
		gbc_submit.fill = GridBagConstraints.BOTH;
		gbc_submit.gridx = 4;
		gbc_submit.gridy = 0;
		codePanel.add(sendCodeButton, gbc_submit);
		sendCodeButton.addActionListener(new SendCodeListener(this));

		// Hidden at start. Only fillForm (no stored phone) or validateForm (phone changed) reveal
		// it, and no code here hides it again. While it is hidden, validateSmsCode passes without
		// reading the field.
		codePanel.setVisible(false);
	}

	public void fillForm() {
		// With no saved user the method returns early: fields stay blank, verifiedPhone stays
		// empty and the code row stays hidden, so the first Save after typing a phone reveals it.
		AppInfo user = AppConfig.loadUserInfo();
		if (null == user) {
			return;
		}

		accountId.setText(user.getAccount());
		nickname.setText(user.getNickname());

		realName.setText(user.getRealName());
		phone.setText(user.getPhone());

		password.setText(user.getPassword());
		email.setText(user.getEmail());
		verified.setText(user.getVerified());

		setAccountType(user.getAccountType());

		// Kept as the reference for validateForm. If the user later types a different phone,
		// validateForm demands a fresh SMS code.
		verifiedPhone = user.getPhone();
		// without a stored phone number the SMS code row is shown right away
		if (TextUtils.isEmpty(verifiedPhone)) {
			codePanel.setVisible(true);
		}
	}

	/**
	 * The holder's value is read right after setVisible returns and is not reset here. So the
	 * caller's initial value comes back unless something else has set it by then, and a null
	 * holder throws at get.
	 */
	public int showDialog(AtomicInteger result) {
		this.result = result;
		setVisible(true);
		return this.result.get();
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		System.out.println(Messages.get("账号资料"));
		// Schedules LaunchTask on the Swing event thread, where Swing components are meant to be
		// created.
		SwingUtilities.invokeLater(new LaunchTask());
	}


	private void buildSubmitPanel() {
		JPanel submitPanel = new JPanel();
		submitPanel.setOpaque(false);
		GridBagConstraints gbc_panel_1 = new GridBagConstraints();
		gbc_panel_1.fill = GridBagConstraints.BOTH;
		gbc_panel_1.insets = padding;
		gbc_panel_1.gridx = 0;
		// This is the only row with weight 1.0, so it takes the leftover height. The JPanel's
		// default FlowLayout centres the 200x40 button.
		gbc_panel_1.gridy = 4;
		contentPanel.add(submitPanel, gbc_panel_1);

		ActionButton submit = new ActionButton(Messages.get("保存"));
		submit.setPreferredSize(new Dimension(200, 40));
		submit.setForeground(Color.WHITE);
		submit.setBackground(ColorScheme.buttonBackground);
		submit.setHoverBackground(ColorScheme.buttonHover);
		submit.setPressedBackground(ColorScheme.buttonPressed);
		submit.setDisabledBackground(ColorScheme.buttonDisabled);
		submit.setFont(new Font("", Font.PLAIN, 16));
		submitPanel.add(submit);
		submit.addActionListener(new SubmitListener(this));
	}

	private void buildPasswordPanel() {
		JPanel passwordPanel = new JPanel();
		passwordPanel.setOpaque(false);
		GridBagConstraints gbc_panel_1 = new GridBagConstraints();
		gbc_panel_1.fill = GridBagConstraints.BOTH;
		gbc_panel_1.gridx = 0;
		gbc_panel_1.gridy = 3;
		contentPanel.add(passwordPanel, gbc_panel_1);

		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[]{};
		// Three 48 px rows: password, then the field labelled by the 邮箱 key (held in email), then
		// the verification text.
		gbl_panel_1.rowHeights = new int[]{48, 48, 48};
		gbl_panel_1.columnWeights = new double[]{0.0, 1.0, 0.0};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0};
		passwordPanel.setLayout(gbl_panel_1);

		FieldLabel lblPassword = new FieldLabel(KeyStrings.get("密码"));
		GridBagConstraints gbc_lblPassword = new GridBagConstraints();
		gbc_lblPassword.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblPassword.insets = padding;
		gbc_lblPassword.gridx = 1;
		gbc_lblPassword.gridy = 0;
		passwordPanel.add(lblPassword, gbc_lblPassword);

		password = new StyledTextField();
		GridBagConstraints gbc_password = new GridBagConstraints();
		gbc_password.gridwidth = 3;
		gbc_password.insets = padding;
		gbc_password.fill = GridBagConstraints.BOTH;
		gbc_password.gridx = 2;
		gbc_password.gridy = 0;
		passwordPanel.add(password, gbc_password);
		password.setColumns(10);

		FieldLabel lblCPassword = new FieldLabel(Messages.get("邮箱"));
		GridBagConstraints gbc_lblCPassword = new GridBagConstraints();
		gbc_lblCPassword.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblCPassword.insets = padding;
		gbc_lblCPassword.gridx = 1;
		gbc_lblCPassword.gridy = 1;
		passwordPanel.add(lblCPassword, gbc_lblCPassword);

		email = new StyledTextField();
		GridBagConstraints gbc_cPassword = new GridBagConstraints();
		gbc_cPassword.gridwidth = 3;
		gbc_cPassword.insets = padding;
		gbc_cPassword.fill = GridBagConstraints.BOTH;
		gbc_cPassword.gridx = 2;
		gbc_cPassword.gridy = 1;
		passwordPanel.add(email, gbc_cPassword);

		FieldLabel lblEmail = new FieldLabel(KeyStrings.get("认证信息"));
		GridBagConstraints gbc_lblEmail = new GridBagConstraints();
		gbc_lblEmail.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblEmail.insets = padding;
		gbc_lblEmail.gridx = 1;
		gbc_lblEmail.gridy = 2;
		passwordPanel.add(lblEmail, gbc_lblEmail);

		verified = new StyledTextField();
		GridBagConstraints gbc_verfied = new GridBagConstraints();
		gbc_verfied.gridwidth = 3;
		gbc_verfied.insets = padding;
		gbc_verfied.fill = GridBagConstraints.BOTH;
		gbc_verfied.gridx = 2;
		gbc_verfied.gridy = 2;
		passwordPanel.add(verified, gbc_verfied);
		verified.setColumns(10);
	}

	// 2 selects the enterprise option, any other value the personal one
	private void setAccountType(int systemType) {
		if (systemType == 2) {
			enterpriseRadio.setSelected(true);
			personalRadio.setSelected(false);
		} else {
			enterpriseRadio.setSelected(false);
			personalRadio.setSelected(true);
		}
	}

	/**
	 * Nothing is built or sent unless every check passes. The SMS code is copied even when its row
	 * is hidden, in which case it is whatever text the field holds.
	 */
	protected void submit() {
		if (!validateForm()) {
			return;
		}

		userInfo = new AppInfo();
		userInfo.setAccount(accountId.getText());
		userInfo.setNickname(nickname.getText());
		userInfo.setRealName(realName.getText());
		userInfo.setPhone(phone.getText());
		userInfo.setSmsCode(smsCode.getText());
		userInfo.setPassword(password.getText());
		userInfo.setEmail(email.getText());
		userInfo.setAccountType(getAccountType());
		userInfo.setVerified(verified.getText());

		// The reply is handled by RegisterCallback, which gets this panel and a fresh
		// AppInfoResult.
		RequestBuilder2.register(userInfo, new RegisterCallback(this, new AppInfoResult()));
	}

	protected void sendCode() {
		if (!validatePhone()) {
			Dialogs.showInfo(RegisterPanel.this, "", Messages.get("请输入正确的手机号"));
			return;
		}

		// The button is disabled before the request is posted, so repeated clicks cannot send more
		// requests until something re-enables it.
		countdown = 120;
		sendCodeButton.setEnabled(false);
		// Sends the phone as currently typed, not verifiedPhone, so the code goes to the new
		// number.
		RequestBuilder2.postParam(phone.getText(), new SendCodeCallback(this, new SmsCallback()));
	}

	private int getAccountType() {
		// The inverse of setAccountType. Enterprise gives 2 and anything else gives 1, so a loaded
		// type of 0 or 3 selects personal and is saved back as 1.
		if (enterpriseRadio.isSelected()) return 2;

		return 1;
	}

	private boolean validateRealName() {
		String value = realName.getText();
		if (TextUtils.isEmpty(value)) {
			return false;
		}

		// Rejects the value when StringUtil.containsMatch finds a match; validateForm's warning
		// describes this as special characters.
		if (StringUtil.containsMatch(value)) {
			return false;
		}

		// The limit counts bytes as measured by StringUtil.byteLength, not characters. A value
		// measuring 67 fails, and one measuring 66 passes.
		if (StringUtil.byteLength(value) > 66) {
			return false;
		}

		return true;
	}

	private boolean validateForm() {
		// The gate runs before the field checks. Example: the phone is loaded as 123 and the user
		// types 124. The first Save reveals the code row, warns and stops. The second Save skips
		// this gate because the row is now visible, and validateSmsCode then requires a code.
		if (!phone.getText().equals(verifiedPhone) && !codePanel.isVisible()) {
			codePanel.setVisible(true);
			Dialogs.showWarning(RegisterPanel.this, "", KeyStrings.get("手机号已修改，请获取并填写短信验证码"));
			return false;
		}

		// The checks run in a fixed order, and the first failure shows its own warning and stops,
		// so the user sees one problem per Save.
		if (!validateNickname()) {
			Dialogs.showWarning(RegisterPanel.this, "", Messages.get("昵称不能为空，不能含有特殊字符，且不超过66个字节"));
			return false;
		}

		if (!validateRealName()) {
			Dialogs.showWarning(RegisterPanel.this, "", KeyStrings.get("真实姓名不能为空，不能含有特殊字符，且不超过66个字节"));
			return false;
		}

		if (!validatePhone()) {
			Dialogs.showWarning(RegisterPanel.this, "", "请输入正确的手机号");
			return false;
		}

		if (!validatePassword()) {
			Dialogs.showWarning(RegisterPanel.this, "", Messages.get("密码须为6到20位字母、数字或符号"));
			return false;
		}

		if (!validateEmail()) {
			Dialogs.showWarning(RegisterPanel.this, "", KeyStrings.get("请输入正确的邮箱地址"));
			return false;
		}

		if (!validateSmsCode()) {
			Dialogs.showWarning(RegisterPanel.this, "", Messages.get("请输入短信验证码（不超过6位）"));
			return false;
		}

		return true;
	}

	private boolean validateEmail() {
		String email = this.email.getText();
		if (TextUtils.isEmpty(email)) {
			return false;
		}

		// A cheap length cap of 100 characters is applied before the pattern test.
		if (email.length() > 100) {
			return false;
		}

		if (!StringUtil.matchesPattern(email)) {
			return false;
		}

		return true;
	}

	private boolean validateSmsCode() {
		// A hidden row means no code was asked for, so the field's content is ignored.
		if (!codePanel.isVisible()) return true;

		String smsCode = this.smsCode.getText();
		if (TextUtils.isEmpty(smsCode)) {
			return false;
		}

		// One to six characters pass. For example, 1234567 fails. This method checks only length,
		// not which characters are used.
		if (smsCode.length() > 6) {
			return false;
		}

		return true;
	}

	private boolean validateNickname() {
		String value = nickname.getText();
		if (TextUtils.isEmpty(value)) {
			return false;
		}

		if (StringUtil.containsMatch(value)) {
			return false;
		}

		if (StringUtil.byteLength(value) > 66) {
			return false;
		}

		return true;
	}

	private boolean validatePassword() {
		String password = this.password.getText();
		if (TextUtils.isEmpty(password)) {
			return false;
		}

		// Checks run in order: empty, then StringUtil.isPatternMatch, then a 20-character cap. For
		// example, a 21-character password that matches the pattern still fails.
		if (!StringUtil.isPatternMatch(password)) {
			return false;
		}

		if (password.length() > 20) {
			return false;
		}

		return true;
	}

	private boolean validatePhone() {
		String phone = this.phone.getText();
		if (TextUtils.isEmpty(phone)) {
			return false;
		}

		// The same check gates both sendCode and validateForm, so a number that fails here can
		// neither request a code nor be saved.
		if (!StringUtil.matchesWordPattern(phone)) {
			return false;
		}

		return true;
	}
}
