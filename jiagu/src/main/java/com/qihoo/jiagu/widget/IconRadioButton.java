package com.qihoo.jiagu.widget;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

public class IconRadioButton extends JRadioButton {
    public IconRadioButton(String text) {
        super(text);
        setOpaque(false);
    }

    public IconRadioButton() {
        this("");
    }

    public void applyIcon(Image image) {
        setSelectedIcon(new ImageIcon(image));
    }
}
