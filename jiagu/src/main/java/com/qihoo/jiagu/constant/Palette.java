package com.qihoo.jiagu.constant;

import java.awt.Color;

/**
 * 调色板
 */
public class Palette {

    // 浅蓝色
    public static final Color SKY_TINT = new Color(222, 238, 246);

    // 淡绿色
    public static final Color MINT_TINT = new Color(209, 230, 217);

    // 浅灰色
    public static final Color LIGHT_GRAY_TINT = new Color(229, 230, 231);

    // 深灰色
    public static final Color DARK_GRAPHITE_TONE = new Color(74, 72, 74);

    // 深黑色
    public static final Color CHARCOAL_TONE = new Color(55, 53, 55);

    // 中灰色
    public static final Color MID_GRAY_TONE = new Color(178, 178, 178);

    // 深灰色
    public static final Color SLATE_TONE = new Color(85, 84, 85);

    // 深灰色
    public static final Color GRAPHITE_TONE = new Color(75, 74, 75);

    // 银灰色
    public static final Color SILVER_TONE_B = new Color(202, 202, 202);

    // 钢灰色
    public static final Color STEEL_TONE = new Color(120, 120, 120);

    // 纯白色
    public static final Color WHITE_TONE = Color.WHITE;

    // 浅灰色
    public static final Color OFF_WHITE_TONE = new Color(246, 246, 246);

    // 浅灰色
    public static final Color SMOKE_TONE = new Color(238, 238, 238);

    // 近黑色
    public static final Color NEAR_BLACK_TONE = new Color(36, 36, 36);

    // 深灰色
    public static final Color DARK_CHARCOAL_TONE = new Color(63, 62, 63);

    // 近黑色
    public static final Color BLACK_TONE = new Color(35, 34, 35);

    // 淡灰色
    public static final Color LIGHT_SILVER_TONE = new Color(213, 213, 213);

    // 灰色
    public static final Color GRAY_TONE = new Color(128, 128, 128);

    // 中灰色
    public static final Color MEDIUM_GRAY_TONE = new Color(152, 152, 152);

    // 淡灰色
    public static final Color PALE_GRAY_TONE = new Color(204, 204, 204);

    // 森林绿色
    public static final Color FOREST_GREEN_TONE = new Color(41, 139, 90);

    // 同 GRAY_TONE
    public static final Color NEUTRAL_GRAY_TONE = GRAY_TONE;

    // 深灰色
    public static final Color SLATE_DARK = new Color(67, 68, 72);

    // 亮绿色
    public static final Color BRIGHT_GREEN_TONE = new Color(0, 193, 73);

    // 绿色
    public static final Color GREEN_VIVID_TONE = new Color(38, 202, 119);

    // 薄荷绿
    public static final Color MINT_TONE = new Color(53, 218, 123);

    // 绿色
    public static final Color EMERALD_TONE = new Color(29, 190, 108);

    // 浅灰色
    public static final Color PALE_SILVER_TONE = new Color(220, 220, 220);

    // 雪白色
    public static final Color SNOW_TONE = new Color(250, 250, 250);

    // 深灰色
    public static final Color ASH_TONE = new Color(51, 51, 51);

    // 灰白色
    public static final Color MIST_TONE = new Color(242, 245, 243);

    // 同 SNOW_TONE
    public static final Color SNOW_TONE_B = SNOW_TONE;

    // 橄榄灰色
    public static final Color OLIVE_TONE = new Color(92, 103, 96);

    // 灰绿色
    public static final Color SAGE_TONE = new Color(214, 233, 221);

    // 蜜露色
    public static final Color HONEYDEW_TONE = new Color(242, 250, 245);

    // 同 SNOW_TONE_B
    public static final Color SNOW_TONE_B_ALT = SNOW_TONE_B;

    // 深绿色
    public static final Color GREEN_BRIGHT_TONE = new Color(7, 174, 74);

    // 淡绿白色
    public static final Color MIST_WHITE_TONE = new Color(240, 247, 243);

    // 近黑色
    public static final Color NEAR_BLACK_B = new Color(34, 34, 34);

    // 深灰色
    public static final Color ASH_DARK = new Color(51, 51, 51);

    // 暗灰色
    public static final Color DIM_GRAY_TONE = new Color(102, 102, 102);

    // 灰色
    public static final Color SILVER_MID_TONE = new Color(153, 153, 153);

    // 淡灰色
    public static final Color SMOKE_TONE_B = new Color(245, 245, 245);

    // 深灰色
    public static final Color ONYX_TONE = new Color(76, 76, 76);

    // 灰色
    public static final Color PEWTER_TONE = new Color(157, 157, 157);

    // 灰色
    public static final Color SILVER_TONE_C = new Color(153, 153, 153);

    // 淡灰色
    public static final Color PORCELAIN_TONE = new Color(248, 248, 248);

    // 浅灰色
    public static final Color CLOUD_TONE = new Color(232, 232, 232);

    // 浅灰
    public static final Color FOG_TONE = new Color(217, 217, 217);

    // 同 GREEN_BRIGHT_TONE
    public static final Color VIVID_GREEN_TONE = GREEN_BRIGHT_TONE;

    // 同 ONYX_TONE
    public static final Color CHARCOAL_SOFT_TONE = ONYX_TONE;

    // 同 DIM_GRAY_TONE
    public static final Color STONE_TONE = DIM_GRAY_TONE;

    // 同 SILVER_MID_TONE
    public static final Color ASH_LIGHT_TONE = SILVER_MID_TONE;

    // 蓝色
    public static final Color BLUE_TONE = new Color(15, 129, 255);

    // 浅蓝
    public static final Color SKY_BLUE_TONE = new Color(71, 153, 255);

    // 深蓝
    public static final Color COBALT_TONE = new Color(9, 119, 242);

    // 超浅绿色
    public static final Color HONEYDEW_TONE_C = new Color(242, 250, 245);

    // 灰绿色
    public static final Color SAGE_TONE_B = new Color(177, 199, 185);

    // 绿色
    public static final Color JADE_TONE = new Color(48, 206, 105);

    // 淡绿色
    public static final Color MIST_WHITE_B = new Color(233, 248, 239);

    // 淡绿色
    public static final Color PALE_MINT_TONE = new Color(226, 244, 232);

    // 同 VIVID_GREEN_TONE
    public static final Color EMERALD_BRIGHT_TONE = VIVID_GREEN_TONE;

    // 同 HONEYDEW_TONE_C
    public static final Color CREAM_GREEN_TONE = HONEYDEW_TONE_C;

    // 近白色
    public static final Color ICE_WHITE_TONE = new Color(252, 252, 252);

    // 绿色
    public static final Color GREEN_SOFT_TONE = new Color(38, 202, 119);

    // 薄荷绿
    public static final Color MINT_BRIGHT_TONE = new Color(53, 218, 123);

    // 绿色
    public static final Color EMERALD_DEEP_TONE = new Color(29, 190, 108);

    // 浅灰色
    public static final Color OFF_WHITE_B = new Color(246, 246, 246);

    // 纯白色
    public static final Color PURE_WHITE_TONE = Color.WHITE;

    // 浅灰色
    public static final Color MIST_GRAY_TONE = new Color(240, 240, 240);

    // 浅灰色
    public static final Color SILVER_PALE_TONE = new Color(208, 208, 208);

    // 浅灰色
    public static final Color LINEN_TONE = new Color(235, 235, 235);

    // 淡红色
    public static final Color BLUSH_TONE = new Color(254, 237, 237);

    // 珊瑚红
    public static final Color CORAL_TONE = new Color(247, 86, 84);
}
