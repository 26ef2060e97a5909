package com.qihoo.jiagu.widget;

import com.qihoo.jiagu.zip.Borders;

import javax.swing.JTextField;

/** A form's text field with the client's thin border. */
public class StyledTextField extends JTextField {
    public StyledTextField() {
        setBorder(Borders.TEXT_FIELD_BORDER);
    }
}
