package com.qihoo.jiagu.widget;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A form field's caption, right-aligned before its field. */
public class FieldLabel extends JLabel {
    public FieldLabel(String text) {
        super(text);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
