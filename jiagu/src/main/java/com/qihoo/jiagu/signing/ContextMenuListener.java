/*
 * Opens the file list's context menu under the component that fired the event, at its left edge;
 * using the source's height as y puts the menu at its bottom edge.
 */
package com.qihoo.jiagu.signing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContextMenuListener implements ActionListener {
    final FileListPanel panel;

    ContextMenuListener(FileListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.contextMenu.show((java.awt.Component) e.getSource(), 0, ((java.awt.Component) e.getSource()).getHeight());
    }
}
