package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.constant.ColorScheme;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class Borders {
    public static final Border POPUP_BORDER = BorderFactory.createLineBorder(ColorScheme.LIGHT_GRAY);
    public static final Border MENU_BORDER = BorderFactory.createEmptyBorder(0, 10, 0, 10);
    public static final Border TEXT_FIELD_BORDER = BorderFactory.createCompoundBorder(POPUP_BORDER, BorderFactory.createEmptyBorder(0, 6, 0, 6));
    public static final Border SCROLL_PANE_BORDER = POPUP_BORDER;
}
