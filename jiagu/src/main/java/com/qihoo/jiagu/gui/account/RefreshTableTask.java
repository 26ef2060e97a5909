package com.qihoo.jiagu.gui.account;

/** Redraws the channel table after the list was reloaded. */
class RefreshTableTask implements Runnable {
    final ChannelManagerPanel panel;

    RefreshTableTask(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.channelTable.repaint();
        panel.channelTable.getTableHeader().repaint();
    }
}
