/*
 * DEFAULT_VALUES shares the DefaultValues array reference, not a copy, so first access initializes
 * DefaultValues and element changes show through both names.
 */
package com.qihoo.jiagu.constant;

/**
 * 字符串常量
 */
public class Strings {

    public static final String BLANK_E = "";
    public static final String BLANK_F = "";
    public static final String BLANK_A = "";
    public static final String BLANK_F_LOWER = "";
    public static final String BLANK_G = "";
    public static final String BLANK_K = "";
    public static final String BLANK_L = "";
    public static final String BLANK_M = "";

    // 同 DefaultValues.DEFAULT_VALUES
    public static final String[] DEFAULT_VALUES = DefaultValues.DEFAULT_VALUES;
}
