package com.qihoo.jiagu.widget;

import com.qihoo.jiagu.constant.ColorScheme;

import javax.swing.plaf.basic.BasicScrollBarUI;

public class CustomScrollBarUI extends BasicScrollBarUI {
    @Override
    protected void configureScrollBarColors() {
        super.configureScrollBarColors();
        thumbColor = ColorScheme.LIGHT_GRAY;
    }
}
