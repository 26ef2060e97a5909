package com.qihoo.jiagu.widget;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/** A text field that shows a grey hint while it is empty. */
public class HintTextFieldUI extends BasicTextFieldUI {
    private final String hint;
    private final Color hintColor;
    private final int fontSize;

    public HintTextFieldUI(String hint, Color hintColor, int fontSize) {
        this.hint = hint;
        this.hintColor = hintColor;
        this.fontSize = fontSize;
    }

    @Override
    protected void paintSafely(Graphics g) {
        super.paintSafely(g);
        JTextComponent c = getComponent();
        if (c.getText().isEmpty() && hint != null) {
            g.setColor(hintColor);
            g.setFont(c.getFont().deriveFont(Font.PLAIN, fontSize));
            g.drawString(hint, c.getInsets().left, (c.getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        }
    }
}
