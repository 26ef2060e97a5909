package com.qihoo.jiagu.zip;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
