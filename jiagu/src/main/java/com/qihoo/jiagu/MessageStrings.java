package com.qihoo.jiagu;

/** Fixed lists of the forms: channel names and manifest keys offered for channel copies, and words a market listing may not use. */
public final class MessageStrings {
    public static final String[] CHANNEL_NAMES = {"360手机助手", "应用宝", "百度手机助手", "小米应用商店", "华为应用市场", "OPPO软件商店", "vivo应用商店"};
    public static final String[] CHANNEL_KEYS = {"UMENG_CHANNEL", "CHANNEL", "TD_CHANNEL_ID", "InstallChannel"};
    public static final String[] forbiddenWords = {"最好", "最佳", "第一", "首选", "国家级", "顶级", "独家"};
}
