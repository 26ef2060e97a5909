/*
 * Accepts a dropped file list as copy or move and passes the files to the frame's homeView.
 */
package com.qihoo.jiagu.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

class HomeDropListener extends DropTargetAdapter {
    final MainFrame frame;

    HomeDropListener(MainFrame frame) {
        this.frame = frame;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void drop(DropTargetDropEvent e) {
        // If reading the transfer fails, for example because the drop holds no file list, the drop
        // is completed as unsuccessful and no exception escapes.
        try {
            e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
            frame.homeView.addFiles((List<File>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
            e.dropComplete(true);
        } catch (Exception ex) {
            e.dropComplete(false);
        }
    }
}
