package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.db.ChannelInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stores the form's two keys and values into the selected channel. */
class SaveButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    SaveButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = panel.channelTable.getSelectedRow();
        if (row < 0 || !panel.validateInput()) {
            return;
        }
        Object id = panel.channelTable.getValueAt(row, 3);
        for (int i = 0; i < ChannelManagerPanel.channelList.size(); i++) {
            ChannelInfo channel = ChannelManagerPanel.channelList.get(i);
            if (channel.getId().equals(id)) {
                channel.setChannelKey(panel.keyField.getSelectedItem() + "|" + panel.secondKeyField.getSelectedItem());
                channel.setChannelName((String) panel.channelNameField.getSelectedItem());
                channel.setChannelValue(panel.valueField.getText() + "|" + panel.secondValueField.getText());
                ChannelManagerPanel.channelList.set(i, channel);
                panel.dataChanged = true;
            }
        }
    }
}
