package com.qihoo.jiagu.widget;

import java.awt.Image;

/** A toolbar button drawn with an image. */
public class IconButton extends BrowseButton {
    public void setIconImage(Image image) {
        setImage(image);
    }
}
