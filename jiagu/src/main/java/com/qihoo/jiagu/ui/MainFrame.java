/*
 * Builds and runs the main application window: a three-row layout with a navigation bar of five
 * tab buttons, a card area holding five panels, and a footer with account buttons. The constructor
 * assembles these parts in order, attaches drop targets to three panels, starts two asynchronous
 * requests, registers with three notifier singletons and shows the home card. The static
 * showAndWait posts a ShowWindowTask to the Swing event queue and blocks its caller on the shared
 * LOCK until the shared result leaves 2; onExit sets it to 1 and notifies. The listener callbacks
 * route integer codes to the matching panel through switch statements.
 */
package com.qihoo.jiagu.ui;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.api.ApiSession;
import com.qihoo.jiagu.api.model.ResponseModel;
import com.qihoo.jiagu.api.callback.HttpCallback;
import com.qihoo.jiagu.api.request.RequestBuilder2;
import com.qihoo.jiagu.common.text.ItemKeys;
import com.qihoo.jiagu.constant.ColorScheme;
import com.qihoo.jiagu.dao.DbMgr;
import com.qihoo.jiagu.dao.Join;
import com.qihoo.jiagu.download.ApkTaskManager;
import com.qihoo.jiagu.download.SdkInfoManager;
import com.qihoo.jiagu.event.SdkPanelNotifier;
import com.qihoo.jiagu.event.TaskListener;
import com.qihoo.jiagu.event.TaskNotifier;
import com.qihoo.jiagu.event.UserListener;
import com.qihoo.jiagu.event.UserNotifier;
import com.qihoo.jiagu.http.request.AsyncRequest;
import com.qihoo.jiagu.signing.FileListOwner;
import com.qihoo.jiagu.signing.FileListPanel;
import com.qihoo.jiagu.ui.panel.ScanPanel;
import com.qihoo.jiagu.signing.TaskListPanel;
import com.qihoo.jiagu.ui.panel.ToolPanel;
import com.qihoo.jiagu.widget.BrowseButton;
import com.qihoo.jiagu.widget.TitleLabel;
import com.qihoo.jiagu.zip.FileUtils2;
import com.qihoo.jiagu.zip.Logger;
import com.qihoo.jiagu.zip.Reporter;
import com.qihoo.jiagu.zip.RequestManager;
import com.qihoo.jiagu.zip.ResourceUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.MatteBorder;

/**
 * Listens for task and user events through TaskNotifier and UserNotifier, and holds a field for
 * each tab button and each card panel so the callbacks can reach them.
 */
public class MainFrame extends BaseFrame implements TaskListener, UserListener {
    /**
     * Monitor shared by showAndWait, which waits on it, and onExit, which notifies it; result is
     * read and written under it.
     */
    static final Object LOCK = new Object();
    private static final String SCAN_CARD = "scanPanel";
    private static final String H5_CARD = "h5Panel";
    private static final String SDK_CARD = "sdkPanel";
    private static final String TOOL_CARD = "toolPanel";
    /**
     * Key of the home card; case 0 of showCard shows the panel registered under this key.
     */
    private static final String DEFAULT_CARD = "";
    /**
     * Status holder set by showAndWait; 2 means the window is still open, and onExit writes 1.
     * Being static, it keeps only the holder from the latest showAndWait call.
     */
    static AtomicInteger result;
    /**
     * Consulted in onExit to ask before stopping running tasks, and cleared there.
     */
    public ApkTaskManager taskGuard = new ApkTaskManager(this);
    public SdkInfoManager eventHandler = new SdkInfoManager();
    TaskListPanel homeView;
    TitleLabel titleLabel;
    FileListOwner h5View;
    ScanPanel scanView;
    private JPanel rootPanel;
    private BrowseButton homeButton;
    private BrowseButton scanButton;
    private FileListPanel sdkView;
    private BrowseButton sdkButton;
    private BrowseButton h5Button;
    private ToolPanel toolView;
    private BrowseButton toolButton;
    private JPanel cardPanel;
    private CardLayout cardLayout;

    public MainFrame() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        final Dimension screenSize = toolkit.getScreenSize();

        // Centers the 960x660 window, e.g. a 1920x1080 screen gives location (480, 210).
        setLocation((screenSize.width - 960) / 2, (screenSize.height - 660) / 2);
        setMinimumSize(new Dimension(960, 660));
        rootPanel = createRootPanel();
        rootPanel.setOpaque(false);
        GridBagLayout rootPanelLayout = new GridBagLayout();
        rootPanelLayout.columnWidths = new int[]{960};
        // Rows are navigation bar (62), cards (530) and footer (46); only the middle row has
        // weight, so extra height goes to the cards.
        rootPanelLayout.rowHeights = new int[]{62, 530, 46};
        rootPanelLayout.columnWeights = new double[]{1.0};
        rootPanelLayout.rowWeights = new double[]{0.0, 1.0, 0.0};
        rootPanel.setLayout(rootPanelLayout);
        addWindowListener(new MainWindowListener(this));

        // Order matters: buildCards creates the panels that the drop targets, registerListeners
        // and showCard use, and showCard also needs the buttons from buildNavBar.
        buildNavBar();
        buildCards();
        buildFooter();
        addHomeDrop();
        addScanDrop();
        addH5Drop();

        // Starts an asynchronous request whose callback keeps a reference to this frame.
        requestData();
        registerListeners();
        showCard(0);
        // Second asynchronous request at startup, answered through StartupCallback with a fresh
        // ResponseModel.
        RequestBuilder2.getAsync((HttpCallback) new StartupCallback(this, new ResponseModel()));
    }

    private void buildNavBar() {
        final JPanel navPanel = new JPanel();
        navPanel.setOpaque(false);

        final GridBagConstraints barConstraint = new GridBagConstraints();
        barConstraint.fill = GridBagConstraints.BOTH;
        barConstraint.gridx = 0;
        barConstraint.gridy = 0;
        rootPanel.add(navPanel, barConstraint);

        GridBagLayout navPanelLayout = new GridBagLayout();
        // A 15 px margin, then 160 px columns; the buttons sit at gridx 1 to 5 and only the last
        // column has weight, so extra width collects there and the buttons stay left-aligned.
        navPanelLayout.columnWidths = new int[]{15, 160, 160, 160, 160, 160, 160};
        navPanelLayout.rowHeights = new int[]{62};
        navPanelLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
        navPanelLayout.rowWeights = new double[]{1.0};
        navPanel.setLayout(navPanelLayout);

        // On screen the scan tab comes first and home second, while showCard uses index 0 for home
        // and 1 for scan.
        scanButton = new BrowseButton();
        GridBagConstraints scanConstraint = new GridBagConstraints();
        scanConstraint.fill = GridBagConstraints.BOTH;
        scanConstraint.insets = new Insets(0, 5, 0, 5);
        scanConstraint.gridx = 1;
        scanConstraint.gridy = 0;
        navPanel.add(scanButton, scanConstraint);
        scanButton.setImage(ResourceUtils.loadImage(ItemKeys.get("tab_scan.png")));
        scanButton.addActionListener(new ScanTabListener(this));

        homeButton = new BrowseButton();
        GridBagConstraints homeConstraint = new GridBagConstraints();
        homeConstraint.fill = GridBagConstraints.BOTH;
        homeConstraint.insets = new Insets(0, 5, 0, 5);
        homeConstraint.gridx = 2;
        homeConstraint.gridy = 0;
        navPanel.add(homeButton, homeConstraint);
        homeButton.setImage(ResourceUtils.loadImage(Join.get("tab_home.png")));
        homeButton.addActionListener(new HomeTabListener(this));

        sdkButton = new BrowseButton();
        sdkButton.setVisible(true);
        GridBagConstraints sdkConstraint = new GridBagConstraints();
        sdkConstraint.fill = GridBagConstraints.BOTH;
        sdkConstraint.insets = new Insets(0, 5, 0, 5);
        sdkConstraint.gridx = 3;
        sdkConstraint.gridy = 0;
        navPanel.add(sdkButton, sdkConstraint);
        sdkButton.setImage(ResourceUtils.loadImage(ItemKeys.get("tab_sdk.png")));
        sdkButton.addActionListener(new SdkTabListener(this));

        h5Button = new BrowseButton();
        h5Button.setVisible(true);
        GridBagConstraints h5Constraint = new GridBagConstraints();
        h5Constraint.fill = GridBagConstraints.BOTH;
        h5Constraint.insets = new Insets(0, 5, 0, 5);
        h5Constraint.gridx = 4;
        h5Constraint.gridy = 0;
        navPanel.add(h5Button, h5Constraint);
        h5Button.setImage(ResourceUtils.loadImage(Join.get("tab_h5.png")));
        h5Button.addActionListener(new H5TabListener(this));

        toolButton = new BrowseButton();
        GridBagConstraints toolConstraint = new GridBagConstraints();
        toolConstraint.fill = GridBagConstraints.BOTH;
        toolConstraint.insets = new Insets(0, 5, 0, 5);
        toolConstraint.gridx = 5;
        toolConstraint.gridy = 0;
        navPanel.add(toolButton, toolConstraint);
        toolButton.setImage(ResourceUtils.loadImage(ItemKeys.get("tab_tool.png")));
        toolButton.addActionListener(new ToolTabListener(this));
    }

    /**
     * Reports an event, stores status in the static result, schedules the window on the event
     * thread and waits. The caller must pass a holder already at 2, or the wait is skipped, and
     * must not be on the event thread, since that thread has to run the queued task while this one
     * blocks.
     */
    public static int showAndWait(final AtomicInteger status) {
        Reporter.report(1001, 1);

        try {
            result = status;
            invokeOnUi();
            // Block until the window moves the status away from 2.
            synchronized (LOCK) {
                // Looping rather than waiting once re-checks the value after every wake-up, so a
                // spurious wake-up cannot end the wait early.
                while (result.get() == 2) {
                    LOCK.wait();
                }
            }
        } catch (Exception e) {
            // Any exception, including an interrupt, is logged and the current value is returned,
            // which may still be 2.
            Logger.error(e.getMessage());
        }
        return result.get();
    }

    private void addScanDrop() {
        // Drops onto the scan panel, copy or move, go to ScanDropListener; the home and H5 panels
        // get their own listeners in the same way.
        new DropTarget(scanView, DnDConstants.ACTION_COPY_OR_MOVE, new ScanDropListener(this));
    }

    private void addH5Drop() {
        new DropTarget(h5View, DnDConstants.ACTION_COPY_OR_MOVE, new H5DropListener(this));
    }

    private void addHomeDrop() {
        new DropTarget(homeView, DnDConstants.ACTION_COPY_OR_MOVE, new HomeDropListener(this));
    }

    public static void invokeOnUi() {
        // Posted with invokeLater, so this returns at once and the task runs later on the event
        // dispatch thread.
        SwingUtilities.invokeLater(new ShowWindowTask());
    }

    private void buildFooter() {
        final JPanel footerPanel = new JPanel();

        final GridBagConstraints footerConstraint = new GridBagConstraints();
        footerConstraint.fill = GridBagConstraints.BOTH;
        footerConstraint.gridx = 0;
        footerConstraint.gridy = 2;
        // Border on left, right and bottom only, continuing the side borders of the card area
        // above.
        footerPanel.setBorder(new MatteBorder(0, 1, 1, 1, ColorScheme.LIGHT_GRAY));
        footerPanel.setBackground(Color.WHITE);
        rootPanel.add(footerPanel, footerConstraint);

        final GridBagLayout footerLayout = new GridBagLayout();
        // Columns are a 20 px margin, 40 px for the label and 900 px; the buttons at gridx 3 and 4
        // lie beyond these, and GridBagLayout adds columns for them.
        footerLayout.columnWidths = new int[]{20, 40, 900};
        footerLayout.rowHeights = new int[]{46};
        footerLayout.columnWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
        footerLayout.rowWeights = new double[]{0.0, Double.MIN_VALUE};
        footerPanel.setLayout(footerLayout);

        titleLabel = new TitleLabel();
        // Label text means "switch user".
        titleLabel.setText(Join.get("切换用户"));
        final GridBagConstraints toast = new GridBagConstraints();
        toast.fill = GridBagConstraints.BOTH;
        toast.insets = new Insets(9, 0, 9, 0);
        toast.gridx = 1;
        toast.gridy = 0;
        footerPanel.add(titleLabel, toast);

        // The account's windows: channels for channel copies,
        BrowseButton channelButton = new BrowseButton();
        channelButton.setText("渠道管理");
        // Each click creates and shows a new ChannelManagerPanel.
        channelButton.addActionListener(e -> new com.qihoo.jiagu.gui.account.ChannelManagerPanel().setVisible(true));
        GridBagConstraints channelConstraint = new GridBagConstraints();
        channelConstraint.gridx = 3;
        channelConstraint.gridy = 0;
        footerPanel.add(channelButton, channelConstraint);

        // and the account's profile.
        BrowseButton profileButton = new BrowseButton();
        profileButton.setText("账号资料");
        // Each click creates a new RegisterPanel and passes a fresh status holder at 0 whose value
        // is not read here.
        profileButton.addActionListener(e -> new com.qihoo.jiagu.gui.account.RegisterPanel().showDialog(new AtomicInteger(0)));
        GridBagConstraints profileConstraint = new GridBagConstraints();
        profileConstraint.gridx = 4;
        profileConstraint.gridy = 0;
        footerPanel.add(profileButton, profileConstraint);
    }

    /**
     * Clears all five selections, then shows one card and selects its button: 0 home, 1 scan, 2
     * SDK, 3 H5, 4 tool. Any other index leaves the card as it was with no button selected.
     */
    public void showCard(int tabIndex) {
        homeButton.setSelected(false);
        scanButton.setSelected(false);
        sdkButton.setSelected(false);
        toolButton.setSelected(false);
        h5Button.setSelected(false);
        switch (tabIndex) {
            case 4:
                cardLayout.show(cardPanel, TOOL_CARD);
                // The tool panel is put back to page 0 each time its tab is shown.
                toolView.showPage(0);
                toolButton.setSelected(true);
                break;
            case 3:
                cardLayout.show(cardPanel, H5_CARD);
                h5Button.setSelected(true);
                break;
            case 2:
                cardLayout.show(cardPanel, SDK_CARD);
                sdkButton.setSelected(true);
                break;
            case 1:
                cardLayout.show(cardPanel, SCAN_CARD);
                scanButton.setSelected(true);
                break;
            case 0:
                cardLayout.show(cardPanel, DEFAULT_CARD);
                homeButton.setSelected(true);
                break;
        }
    }

    /**
     * Uses different codes from showCard: 1 home, 2 scan, 3 SDK, 4 H5; the tool panel has no code,
     * and other values do nothing. onStateChanged, onPanelUpdate and onAction follow the same
     * mapping.
     */
    public void notifyPanel(int panelId) {
        switch (panelId) {
            case 4:
                h5View.update();
                break;
            case 3:
                sdkView.showSettingsDialog();
                break;
            case 2:
                scanView.update();
                break;
            case 1:
                homeView.initFx();
        }
    }

    /**
     * Mirrored by unregisterListeners in onExit, so each registration made here is removed when
     * the user switches.
     */
    private void registerListeners() {
        SdkPanelNotifier.getInstance().addListener(sdkView);
        TaskNotifier.getInstance().addListener(this);
        UserNotifier.getInstance().addListener(this);
    }

    private void buildCards() {
        cardPanel = new JPanel();
        cardPanel.setBorder(new MatteBorder(0, 1, 0, 1, ColorScheme.LIGHT_GRAY));
        final GridBagConstraints bodyConstraint = new GridBagConstraints();
        bodyConstraint.fill = GridBagConstraints.BOTH;
        bodyConstraint.gridx = 0;
        bodyConstraint.gridy = 1;
        rootPanel.add(cardPanel, bodyConstraint);

        // No gaps; until showCard runs, the first card added, home, is the one shown.
        cardLayout = new CardLayout(0, 0);
        cardPanel.setLayout(cardLayout);

        toolView = new ToolPanel();
        h5View = new FileListOwner(this);
        sdkView = new FileListPanel(this);
        scanView = new ScanPanel(this);
        homeView = new TaskListPanel(this);

        // Each panel is stored under the key that showCard passes to cardLayout.show.
        cardPanel.add(homeView, DEFAULT_CARD);
        cardPanel.add(scanView, SCAN_CARD);
        cardPanel.add(sdkView, SDK_CARD);
        cardPanel.add(h5View, H5_CARD);
        cardPanel.add(toolView, TOOL_CARD);
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 4:
                h5View.load();
                break;
            case 3:
                sdkView.showPropertiesDialog();
                break;
            case 2:
                scanView.load();
                break;
            case 1:
                homeView.showDetails();
        }
    }

    @Override
    public void onPanelEvent(int event) {
        // Only codes 4, 3 and 1 are handled; 2 and any other value do nothing.
        switch (event) {
            case 4:
                h5View.reset();
                break;
            case 3:
                sdkView.openSelected();
                break;
            case 1:
                homeView.removeSelected();
        }
    }

    final void unregisterListeners() {
        SdkPanelNotifier.getInstance().removeListener(sdkView);
        TaskNotifier.getInstance().removeListener(this);
        UserNotifier.getInstance().removeListener(this);
    }

    public void onPanelUpdate(int panelId) {
        switch (panelId) {
            case 4:
                h5View.showDetails();
                break;
            case 3:
                sdkView.deleteSelected();
                break;
            case 2:
                scanView.initTable();
                break;
            case 1:
                homeView.removeSelectedList();
        }
    }

    @Override
    public void onExit() {
        // With a running task the user must confirm; any answer other than Yes, including closing
        // the dialog, returns with nothing changed. Otherwise it resets config, closes the
        // session, cancels requests, deletes the stored token row, clears tasks and unregisters,
        // then releases the waiter with 1 and disposes the frame.
        Reporter.report(1002, 3);

        if (taskGuard.hasRunningTask()) {
            // Message means "switching user will stop the running tasks, are you sure you want to
            // switch?"
            int currentSelection = Dialogs.confirm(this, "", "切换用户会停止正在运行的任务，确定要切换么？");
            if (currentSelection != JOptionPane.YES_OPTION) {
                return;
            }
        }
        AppConfig.reset();
        ApiSession.close();
        RequestManager.cancelAll();
        DbMgr.getInstance().getDaoSession().getConfigDao()
                .rawUpdate(ItemKeys.get("DELETE FROM Config WHERE name = 'token'"));
        taskGuard.clear();
        unregisterListeners();

        // Sets the value before notifying, both under the lock, so the loop in showAndWait sees 1
        // and stops. It relies on showAndWait having already set result.
        synchronized (MainFrame.LOCK) {
            MainFrame.result.set(1);
            MainFrame.LOCK.notify();
        }
        MainFrame.this.dispose();
    }

    @Override
    public void checkOutputDir(int value) {
        boolean openFile = FileUtils2.openFile(AppConfig.getOutputDir());
        if (!openFile) {
            Dialogs.showMessage(this, "", "输出路径不存在");
        }
    }

    private AsyncRequest<String> requestData() {
        // Returns the request handle, which the constructor does not keep.
        return RequestBuilder2.getWithCallback(new DataRequestCallback(this));
    }

    @Override
    public void onAction(int enter) {
        // Codes 2 to 4 refresh their panel, while code 1 asks the home panel to open the
        // containing folder instead.
        switch (enter) {
            case 4:
                h5View.refresh();
                break;
            case 3:
                sdkView.refresh();
                break;
            case 2:
                scanView.refresh();
                break;
            case 1:
                homeView.openContainingFolder();
        }
    }
}
