package com.qihoo.jiagu.constant;

import com.qihoo.jiagu.AppConfig;

/** The protection options chosen for the account, as text and as the channel flag stored at login. */
public final class ProtectionFlags {
    public static String describe() {
        return "渠道包" + (getChannelFlag() == 1 ? "：开启" : "：关闭") + (AppConfig.getSignType() == 1 ? "，自动签名" : "");
    }

    public static int getChannelFlag() {
        return AppConfig.getChannelFlags();
    }
}
