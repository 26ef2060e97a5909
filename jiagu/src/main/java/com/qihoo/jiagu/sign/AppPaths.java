package com.qihoo.jiagu.sign;

import com.qihoo.jiagu.AppConfig;

import java.io.File;

public final class AppPaths {
    /** Where signing keeps its temporary copies. */
    public static final String signDir = AppConfig.getWorkDir() + File.separator + "sign";
}
