package com.qihoo.jiagu.biz;

import com.qihoo.jiagu.AppConfig;
import com.qihoo.jiagu.db.ChannelInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

/** Reads a channel file: one channel a line, "key name value" (as the channel manager exports them). */
public class ItemBiz {
    private static final ItemBiz INSTANCE = new ItemBiz();

    public static ItemBiz Instance() {
        return INSTANCE;
    }

    public boolean importChannels(String path, List<ChannelInfo> out) {
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length != 3) {
                    continue;
                }
                ChannelInfo channel = new ChannelInfo();
                channel.setId(UUID.randomUUID().toString());
                channel.setChannelKey(parts[0]);
                channel.setChannelName(parts[1]);
                channel.setChannelValue(parts[2]);
                channel.setCurkey(1);
                channel.setLname(AppConfig.getLoginName());
                out.add(channel);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
