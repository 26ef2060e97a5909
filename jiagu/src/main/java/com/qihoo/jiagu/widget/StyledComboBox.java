package com.qihoo.jiagu.widget;

import javax.swing.JComboBox;

public class StyledComboBox<E> extends JComboBox<E> {
    public StyledComboBox() {
        setBackground(java.awt.Color.WHITE);
    }
}
