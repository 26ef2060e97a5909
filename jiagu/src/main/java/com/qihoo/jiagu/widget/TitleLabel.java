package com.qihoo.jiagu.widget;

import com.qihoo.jiagu.event.UserNotifier;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/** The footer's link: a click asks the user listeners to switch user. */
public class TitleLabel extends JLabel {
    public TitleLabel() {
        setForeground(new Color(0x2f7ed8));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                UserNotifier.getInstance().notifyExit();
            }
        });
    }
}
