package com.qihoo.jiagu.ui.panel;

import java.awt.CardLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** The tools tab: one page per tool, shown by number. */
public class ToolPanel extends JPanel {
    private final CardLayout cards = new CardLayout();

    public ToolPanel() {
        setLayout(cards);
        add(new JLabel("工具箱：APK 签名"), "0");
    }

    public void showPage(int page) {
        cards.show(this, String.valueOf(page));
    }
}
