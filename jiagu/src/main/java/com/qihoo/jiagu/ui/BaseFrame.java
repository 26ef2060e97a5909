package com.qihoo.jiagu.ui;

import javax.swing.JDialog;
import javax.swing.JPanel;

/** The client's windows: a dialog (modal when asked) whose content is the panel from createRootPanel(). */
public class BaseFrame extends JDialog {
    private JPanel contentPanel;

    public JPanel createRootPanel() {
        contentPanel = new JPanel();
        setContentPane(contentPanel);
        return contentPanel;
    }

    public JPanel getContentPanel() {
        return contentPanel == null ? createRootPanel() : contentPanel;
    }

    public JPanel getContentArea() {
        return getContentPanel();
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setCaption(String title) {
        setTitle(title);
    }

    /** Saves the window's form; false keeps the window open. */
    public boolean save() {
        return true;
    }
}
