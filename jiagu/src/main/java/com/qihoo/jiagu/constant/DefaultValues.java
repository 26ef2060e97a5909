/*
 * Builds DEFAULT_VALUES once, during class initialization, from five lookups; an exception from
 * them surfaces as ExceptionInInitializerError.
 */
package com.qihoo.jiagu.constant;

import com.qihoo.jiagu.bean.Messages;
import com.qihoo.jiagu.theme.MessageKeys;

/**
 * 默认值
 */
public class DefaultValues {

    /**
     * The array reads these keys by position, so editing one changes its element: BLANK_A feeds
     * index 0, BLANK_E2 index 1, BLANK_M index 3, BLANK_F index 4.
     */
    public static final String BLANK_E2 = "";
    public static final String BLANK_F = "";
    public static final String BLANK_A = "";
    public static final String BLANK_F_LOWER = "";
    public static final String BLANK_G = "";
    public static final String BLANK_K = "";
    public static final String BLANK_L = "";
    public static final String BLANK_M = "";

    /**
     * 默认值数组
     */
    public static final String[] DEFAULT_VALUES = new String[]{
            MessageKeys.lookup(BLANK_A),
            Messages.lookup(BLANK_E2),
            MessageKeys.lookup(""),
            Messages.lookup(BLANK_M),
            MessageKeys.lookup(BLANK_F)
    };
}
