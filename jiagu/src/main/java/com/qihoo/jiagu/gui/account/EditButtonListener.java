package com.qihoo.jiagu.gui.account;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.db.ChannelInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

/** Adds the channel of the form (one key and value) to the list. */
class EditButtonListener implements ActionListener {
    final ChannelManagerPanel panel;

    EditButtonListener(ChannelManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!panel.validateInput()) {
            return;
        }
        ChannelInfo channel = new ChannelInfo();
        channel.setId(UUID.randomUUID().toString());
        channel.setChannelKey((String) panel.keyField.getSelectedItem());
        channel.setChannelName((String) panel.channelNameField.getSelectedItem());
        channel.setChannelValue(panel.valueField.getText());
        channel.setCurkey(1);
        channel.setLname(AppConfig.getLoginName());
        ChannelManagerPanel.channelList.add(channel);
        panel.dataChanged = true;
    }
}
