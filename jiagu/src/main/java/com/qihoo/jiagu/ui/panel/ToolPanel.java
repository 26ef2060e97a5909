package com.qihoo.jiagu.ui.panel;

import com.qihoo.jiagu.signing.SigningPanel;

import java.awt.CardLayout;

import javax.swing.JScrollPane;

/** The tools tab: one page per tool, shown by number (0: APK signing). */
public class ToolPanel extends javax.swing.JPanel {
    private final CardLayout cards = new CardLayout();
    final SigningPanel signing = new SigningPanel();

    public ToolPanel() {
        setLayout(cards);
        add(new JScrollPane(signing), "0");
    }

    public void showPage(int page) {
        cards.show(this, String.valueOf(page));
        signing.refreshView();
    }
}
