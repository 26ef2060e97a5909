package com.qihoo.jiagu.widget;

import com.qihoo.jiagu.constant.ColorScheme;

import javax.swing.plaf.basic.BasicMenuItemUI;

public class CustomMenuItemUI extends BasicMenuItemUI {
    @Override
    protected void installDefaults() {
        super.installDefaults();
        selectionBackground = ColorScheme.LIGHT_GRAY;
    }
}
