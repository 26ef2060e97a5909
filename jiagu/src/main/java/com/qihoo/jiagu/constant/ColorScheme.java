/*
 * Gives the interface one set of named java.awt.Color constants. Nearly every field reuses a
 * Palette constant instead of creating a color, so a ColorScheme field and its Palette source are
 * the same object; ORANGE is the only Color built here. Color.equals compares RGBA values, so
 * names backed by different Palette objects with equal RGB, such as GREEN and GREEN_SOFT, are
 * equal but not identical; compare them with equals, not ==. The account-form constants at the end
 * alias fields declared above them. Java rejects simple-name forward references in static
 * initializers, so those constants must stay below their sources.
 */
package com.qihoo.jiagu.constant;

import java.awt.Color;

/**
 * 界面颜色常量
 */
public class ColorScheme {

    /**
     * 淡蓝色
     */
    public static final Color LIGHT_BLUE = Palette.SKY_TINT;

    /**
     * 淡绿色
     */
    public static final Color PALE_GREEN = Palette.MINT_TINT;

    /**
     * 淡灰色
     */
    public static final Color LIGHT_GRAY = Palette.LIGHT_GRAY_TINT;

    /**
     * 深灰色
     */
    public static final Color DARK_GRAY = Palette.DARK_GRAPHITE_TONE;

    /**
     * 深黑色
     */
    public static final Color CHARCOAL = Palette.CHARCOAL_TONE;

    /**
     * 中等灰色
     */
    public static final Color MID_GRAY = Palette.MID_GRAY_TONE;

    /**
     * 深灰色
     */
    public static final Color SLATE_GRAY = Palette.SLATE_TONE;

    /**
     * 深灰色
     */
    public static final Color GRAPHITE = Palette.GRAPHITE_TONE;

    /**
     * 银灰色
     */
    public static final Color SILVER_TONE_B = Palette.SILVER_TONE_B;

    /**
     * 钢灰色
     */
    public static final Color STEEL_GRAY = Palette.STEEL_TONE;

    /**
     * 白色
     */
    public static final Color WHITE = Palette.WHITE_TONE;

    /**
     * 浅灰色
     */
    public static final Color OFF_WHITE = Palette.OFF_WHITE_TONE;

    /**
     * 浅灰色
     */
    public static final Color SMOKE_WHITE = Palette.SMOKE_TONE;

    /**
     * 近黑色
     */
    public static final Color NEAR_BLACK = Palette.NEAR_BLACK_TONE;

    /**
     * 深灰色
     */
    public static final Color DARK_CHARCOAL = Palette.DARK_CHARCOAL_TONE;

    /**
     * 近黑色
     */
    public static final Color BLACK_SOFT = Palette.BLACK_TONE;

    /**
     * 淡灰色
     */
    public static final Color LIGHT_SILVER = Palette.LIGHT_SILVER_TONE;

    /**
     * 灰色
     */
    public static final Color GRAY = Palette.GRAY_TONE;

    /**
     * 中灰色
     */
    public static final Color MEDIUM_GRAY = Palette.MEDIUM_GRAY_TONE;

    /**
     * 淡灰色
     */
    public static final Color PALE_GRAY = Palette.PALE_GRAY_TONE;

    /**
     * 森林绿色
     */
    public static final Color FOREST_GREEN = Palette.FOREST_GREEN_TONE;

    /**
     * 灰色
     */
    public static final Color NEUTRAL_GRAY = Palette.NEUTRAL_GRAY_TONE;

    /**
     * 深灰色
     */
    public static final Color SLATE = Palette.SLATE_DARK;

    /**
     * 亮绿色
     */
    public static final Color BRIGHT_GREEN = Palette.BRIGHT_GREEN_TONE;

    /**
     * 绿色
     */
    public static final Color GREEN = Palette.GREEN_VIVID_TONE;

    /**
     * 薄荷绿
     */
    public static final Color MINT_GREEN = Palette.MINT_TONE;

    /**
     * 绿色
     */
    public static final Color EMERALD = Palette.EMERALD_TONE;

    /**
     * 浅灰色
     */
    public static final Color PALE_SILVER = Palette.PALE_SILVER_TONE;

    /**
     * 雪白色
     */
    public static final Color SNOW = Palette.SNOW_TONE;

    /**
     * 深灰色
     */
    public static final Color ASH = Palette.ASH_TONE;

    /**
     * 灰白色
     */
    public static final Color MIST = Palette.MIST_TONE;

    /**
     * 雪白色
     */
    public static final Color SNOW_ALT = Palette.SNOW_TONE_B;

    /**
     * 橄榄灰色
     */
    public static final Color OLIVE_GRAY = Palette.OLIVE_TONE;

    /**
     * 蜜露色
     */
    public static final Color HONEYDEW = Palette.HONEYDEW_TONE;

    /**
     * 雪白色
     */
    public static final Color SNOW_TINT = Palette.SNOW_TONE_B_ALT;

    /**
     * 深绿色
     */
    public static final Color GREEN_BRIGHT = Palette.GREEN_BRIGHT_TONE;

    /**
     * 淡绿白色
     */
    public static final Color MIST_WHITE = Palette.MIST_WHITE_TONE;

    /**
     * 近黑色
     */
    public static final Color CHARCOAL_DEEP = Palette.NEAR_BLACK_B;

    /**
     * 深灰色
     */
    public static final Color GRAPHITE_DARK = Palette.ASH_DARK;

    /**
     * 暗灰色
     */
    public static final Color DIM_GRAY = Palette.DIM_GRAY_TONE;

    /**
     * 灰色
     */
    public static final Color SILVER_MID = Palette.SILVER_MID_TONE;

    /**
     * 淡灰色
     */
    public static final Color SMOKE = Palette.SMOKE_TONE_B;

    /**
     * 深灰色
     */
    public static final Color ONYX = Palette.ONYX_TONE;

    /**
     * 灰色
     */
    public static final Color PEWTER = Palette.PEWTER_TONE;

    /**
     * 灰色
     */
    public static final Color SILVER_TONE = Palette.SILVER_TONE_C;

    /**
     * 淡灰色
     */
    public static final Color PORCELAIN = Palette.PORCELAIN_TONE;

    /**
     * 浅灰色
     */
    public static final Color CLOUD = Palette.CLOUD_TONE;

    /**
     * 浅灰色
     */
    public static final Color FOG = Palette.FOG_TONE;

    /**
     * 深绿色
     */
    public static final Color VIVID_GREEN = Palette.VIVID_GREEN_TONE;

    /**
     * 深灰色
     */
    public static final Color CHARCOAL_SOFT = Palette.CHARCOAL_SOFT_TONE;

    /**
     * 暗灰色
     */
    public static final Color STONE = Palette.STONE_TONE;

    /**
     * 灰色
     */
    public static final Color ASH_LIGHT = Palette.ASH_LIGHT_TONE;

    /**
     * 蓝色
     */
    public static final Color BLUE = Palette.BLUE_TONE;

    /**
     * 浅蓝色
     */
    public static final Color SKY_BLUE = Palette.SKY_BLUE_TONE;

    /**
     * 深蓝色
     */
    public static final Color COBALT = Palette.COBALT_TONE;

    /**
     * 超浅绿色
     */
    public static final Color HONEYDEW_TINT = Palette.HONEYDEW_TONE_C;

    /**
     * 灰绿色
     */
    public static final Color SAGE = Palette.SAGE_TONE_B;

    /**
     * 绿色
     */
    public static final Color JADE = Palette.JADE_TONE;

    /**
     * 淡绿色
     */
    public static final Color MINT_WHITE = Palette.MIST_WHITE_B;

    /**
     * 淡绿色
     */
    public static final Color PALE_MINT = Palette.PALE_MINT_TONE;

    /**
     * 深绿色
     */
    public static final Color EMERALD_BRIGHT = Palette.EMERALD_BRIGHT_TONE;

    /**
     * 超浅绿色
     */
    public static final Color CREAM_GREEN = Palette.CREAM_GREEN_TONE;

    /**
     * 近白色
     */
    public static final Color ICE_WHITE = Palette.ICE_WHITE_TONE;

    /**
     * 绿色
     */
    public static final Color GREEN_SOFT = Palette.GREEN_SOFT_TONE;

    /**
     * 薄荷绿
     */
    public static final Color MINT_BRIGHT = Palette.MINT_BRIGHT_TONE;

    /**
     * 绿色
     */
    public static final Color EMERALD_DEEP = Palette.EMERALD_DEEP_TONE;

    /**
     * 浅灰色
     */
    public static final Color OFF_WHITE_2 = Palette.OFF_WHITE_B;

    /**
     * 纯白色
     */
    public static final Color PURE_WHITE = Palette.PURE_WHITE_TONE;

    /**
     * 浅灰色
     */
    public static final Color MIST_GRAY = Palette.MIST_GRAY_TONE;

    /**
     * 浅灰色
     */
    public static final Color SILVER_PALE = Palette.SILVER_PALE_TONE;

    /**
     * 浅灰色
     */
    public static final Color LINEN = Palette.LINEN_TONE;

    /**
     * 淡红色
     */
    public static final Color BLUSH = Palette.BLUSH_TONE;

    /**
     * 珊瑚红
     */
    public static final Color CORAL_RED = Palette.CORAL_TONE;

    /**
     * 橙色
     */
    public static final Color ORANGE = new Color(255, 107, 56);

    // Buttons and window titles of the account forms.
    public static final Color JADE_ALT = Palette.EMERALD_DEEP_TONE;
    /**
     * Disabled-button color: the same Palette.SILVER_TONE_C object that SILVER_TONE exposes, RGB
     * (153, 153, 153). It equals SILVER_MID and ASH_LIGHT by value, but it is a separate object
     * from them, so an identity check against those names fails.
     */
    public static final Color BUTTON_DISABLED = Palette.SILVER_TONE_C;
    /**
     * Normal button fill. GREEN resolves to Palette.GREEN_VIVID_TONE, RGB (38, 202, 119), with a
     * channel sum of 359. The hover and pressed shades below sit above and below this value.
     */
    public static final Color buttonBackground = GREEN;
    /**
     * Hover fill through MINT_GREEN, which is Palette.MINT_TONE (53, 218, 123). Its channel sum is
     * 394, so hovering lightens the button compared with the 359 of buttonBackground.
     */
    public static final Color buttonHover = MINT_GREEN;
    /**
     * Pressed fill through JADE_ALT, which is Palette.EMERALD_DEEP_TONE (29, 190, 108). Its
     * channel sum is 327, darker than the normal 359. It holds the same RGB as EMERALD but is a
     * different object from it.
     */
    public static final Color buttonPressed = JADE_ALT;
    /**
     * Lower-case alias of BUTTON_DISABLED, so both names refer to one Color object with RGB (153,
     * 153, 153).
     */
    public static final Color buttonDisabled = BUTTON_DISABLED;
    /**
     * Title bar fill through JADE, which is Palette.JADE_TONE (48, 206, 105). This green is
     * separate from the button shades, so changing the button colors leaves titles unchanged.
     */
    public static final Color titleBackground = JADE;
    /**
     * Title text uses Color.WHITE through Palette.WHITE_TONE, giving (255, 255, 255) drawn on the
     * JADE title background.
     */
    public static final Color titleForeground = WHITE;
}
