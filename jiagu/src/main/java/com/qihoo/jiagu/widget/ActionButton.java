package com.qihoo.jiagu.widget;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/** A flat button whose background follows the mouse: normal, hover, pressed. */
public class ActionButton extends JButton {
    private Color normal;
    private Color hover;
    private Color pressed;
    private Color disabled;

    public ActionButton(String text) {
        super(text);
        setFocusPainted(false);
        setBorderPainted(false);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                paint(hover);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                paint(normal);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                paint(pressed);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                paint(hover);
            }
        });
    }

    void paint(Color color) {
        if (color != null) {
            setBackground(color);
        }
    }

    public void setNormalColor(Color color) {
        normal = color;
        paint(color);
    }

    public void setHoverColor(Color color) {
        hover = color;
    }

    public void setPressedColor(Color color) {
        pressed = color;
    }

    public void setDisabledColor(Color color) {
        disabled = color;
    }

    public void setHoverBackground(Color color) {
        setHoverColor(color);
    }

    public void setPressedBackground(Color color) {
        setPressedColor(color);
    }

    public void setDisabledBackground(Color color) {
        setDisabledColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        paint(enabled ? normal : disabled);
    }
}
