package com.qihoo.jiagu.widget;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/** A flat image button; a selected one (the current tab) is drawn pressed. */
public class BrowseButton extends JButton {
    public BrowseButton() {
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
    }

    public void setImage(Image image) {
        if (image != null) {
            setIcon(new ImageIcon(image));
        }
    }

    public void setIcon(Image image) {
        setImage(image);
    }

    public void applyIcon(Image image) {
        setImage(image);
    }

    public void applyIcons(Image[] images) {
        setImage(images[0]);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBorderPainted(selected);
    }
}
