package com.qihoo.jiagu.zip;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    /** A time written by now(); null if it is not one. */
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (java.text.ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
