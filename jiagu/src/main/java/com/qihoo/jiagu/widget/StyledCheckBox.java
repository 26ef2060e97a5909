package com.qihoo.jiagu.widget;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public class StyledCheckBox extends JCheckBox {
    public StyledCheckBox(String text) {
        super(text);
        setOpaque(false);
    }

    public StyledCheckBox() {
        this("");
    }

    public void applyIcons(Image[] images) {
        applyIcon(images[0]);
    }

    public void applyIcon(Image image) {
        setSelectedIcon(new ImageIcon(image));
    }
}
