/*
 * Maps country identifiers to flag image resource ids for display. A single table in CountryUtils
 * pairs Chinese country names with lowercase two-letter codes. getCountryIconByCode uses that
 * table to turn a code into a name, then passes the name to getCountryIcon. getCountryIcon's large
 * when expression resolves either a name or an upper-cased code to a fixed mipmap id, falling back
 * to a default image. The Context overload goes the other way, from name to code, and asks the
 * resource system at run time for a mipmap called cy_ plus the code. Nothing here writes to the
 * table after it is built, so the functions can be called in any order.
 */
package com.galvevo.erp.v2.app.utils

import android.annotation.SuppressLint
import android.content.Context
import com.galvevo.erp.R
import java.util.Locale

/**
 * Holds only the lookup table. As a Kotlin object it is created once, on first access, and every
 * caller of the extension functions below shares it.
 */
object CountryUtils {

    /**
     * Each pair is (Chinese display name, lowercase code). Both lookups scan from the start with
     * firstOrNull, so when a name or code appears in more than one pair the earlier pair wins, and
     * reordering entries can change results. The code side is compared after lower-casing in
     * getCountryIconByCode and is pasted into a resource name in getCountryIcon(context), where
     * Android limits resource names to lowercase letters, digits and underscores. For the by-code
     * path to find an image, the name side must match one of getCountryIcon's when labels exactly.
     */
    val ALL_COUNTRY_CODE: Array<Pair<String, String>> = arrayOf(
        Pair("阿富汗", "af"),
        Pair("奥兰群岛", "ax"),
        Pair("阿尔巴尼亚", "al"),
        Pair("阿尔及利亚", "dz"),
        Pair("安提瓜和巴布达", "ag"),
        Pair("阿根廷", "ar"),
        Pair("亚美尼亚", "am"),
        Pair("奥地利", "at"),
        Pair("阿鲁巴岛", "aw"),
        Pair("阿森松岛", "ac"),
        Pair("澳大利亚", "au"),
        Pair("阿塞拜疆", "az"),
        Pair("巴哈马", "bs"),
        Pair("巴林", "bh"),
        Pair("孟加拉", "bd"),
        Pair("巴巴多斯", "bb"),
        Pair("白俄罗斯", "by"),
        Pair("比利时", "be"),
        Pair("伯利兹", "bz"),
        Pair("贝宁", "bj"),
        Pair("百慕大群岛", "bm"),
        Pair("不丹", "bt"),
        Pair("玻利维亚", "bo"),
        Pair("波斯尼亚和黑塞哥维那", "ba"),
        Pair("博茨瓦纳", "bw"),
        Pair("巴西", "br"),
        Pair("文莱", "bn"),
        Pair("保加利亚", "bg"),
        Pair("布基纳法索", "bf"),
        Pair("布隆迪", "bi"),
        Pair("柬埔寨", "kh"),
        Pair("喀麦隆", "cm"),
        Pair("加拿大", "ca"),
        Pair("开曼群岛", "ky"),
        Pair("维德角", "cv"),
        Pair("中非", "cf"),
        Pair("乍得", "td"),
        Pair("智利", "cl"),
        Pair("中国", "cn"),
        Pair("中国香港", "hk"),
        Pair("中国澳门", "mo"),
        Pair("圣诞岛", "cx"),
        Pair("科科斯（基林）群岛", "cc"),
        Pair("哥伦比亚", "co"),
        Pair("科摩罗", "km"),
        Pair("刚果（金）", "cd"),
        Pair("刚果", "cg"),
        Pair("库克群岛", "ck"),
        Pair("哥斯达黎加", "cr"),
        Pair("克罗地亚", "hr"),
        Pair("古巴", "cu"),
        Pair("塞浦路斯", "cy"),
        Pair("捷克", "cz"),
        Pair("丹麦", "dk"),
        Pair("吉布提", "dj"),
        Pair("多米尼加共和国", "do"),
        Pair("厄瓜多尔", "ec"),
        Pair("埃及", "eg"),
        Pair("萨尔瓦多", "sv"),
        Pair("爱沙尼亚", "ee"),
        Pair("赤道几内亚", "gq"),
        Pair("厄立特里亚", "er"),
        Pair("埃塞俄比亚", "et"),
        Pair("福克兰群岛（马尔维纳斯）", "fk"),
        Pair("法罗群岛", "fo"),
        Pair("斐济", "fj"),
        Pair("芬兰", "fi"),
        Pair("法国", "fr"),
        Pair("法国大都会", "fx"),
        Pair("法属圭亚那", "gf"),
        Pair("法属波利尼西亚", "pf"),
        Pair("加蓬", "ga"),
        Pair("冈比亚 ", "gm"),
        Pair("格鲁吉亚", "ge"),
        Pair("德国", "de"),
        Pair("加纳", "gh"),
        Pair("直布罗陀", "gi"),
        Pair("希腊", "gr"),
        Pair("格陵兰", "gl"),
        Pair("格林纳达", "gd"),
        Pair("瓜德罗普岛", "gp"),
        Pair("关岛", "gu"),
        Pair("危地马拉", "gt"),
        Pair("根西岛", "gg"),
        Pair("几内亚", "gn"),
        Pair("几内亚比绍", "gw"),
        Pair("圭亚那", "gy"),
        Pair("海地", "ht"),
        Pair("教廷（梵蒂冈）", "va"),
        Pair("洪都拉斯", "hn"),
        Pair("匈牙利", "hu"),
        Pair("冰岛", "is"),
        Pair("印度", "in"),
        Pair("印度", "BH"),
        Pair("印度尼西亚", "id"),
        Pair("伊朗", "ir"),
        Pair("伊拉克", "iq"),
        Pair("爱尔兰", "ie"),
        Pair("马恩岛", "im"),
        Pair("以色列", "il"),
        Pair("意大利", "it"),
        Pair("科特迪瓦", "ci"),
        Pair("牙买加", "jm"),
        Pair("日本", "jp"),
        Pair("约旦", "jo"),
        Pair("哈萨克斯坦", "kz"),
        Pair("肯尼亚", "ke"),
        Pair("基里巴斯", "ki"),
        Pair("朝鲜", "kp"),
        Pair("韩国", "kr"),
        Pair("科威特", "kw"),
        Pair("吉尔吉斯斯坦", "kg"),
        Pair("老挝", "la"),
        Pair("拉脱维亚", "lv"),
        Pair("黎巴嫩", "lb"),
        Pair("莱索托", "ls"),
        Pair("利比里亚", "lr"),
        Pair("利比亚", "ly"),
        Pair("列支敦士登", "li"),
        Pair("立陶宛", "lt"),
        Pair("卢森堡", "lu"),
        Pair("澳门特别行政区", "mo"),
        Pair("前南马其顿", "mk"),
        Pair("马达加斯加", "mg"),
        Pair("马拉维", "mw"),
        Pair("马来西亚", "my"),
        Pair("马尔代夫", "mv"),
        Pair("马里", "ml"),
        Pair("马耳他", "mt"),
        Pair("马绍尔群岛", "mh"),
        Pair("马提尼克岛", "mq"),
        Pair("毛里塔尼亚", "mr"),
        Pair("毛里求斯", "mu"),
        Pair("马约特岛", "yt"),
        Pair("墨西哥", "mx"),
        Pair("密克罗尼西亚联邦", "fm"),
        Pair("摩尔多瓦", "md"),
        Pair("摩纳哥", "mc"),
        Pair("蒙古", "mn"),
        Pair("黑山", "me"),
        Pair("蒙特塞拉特岛", "ms"),
        Pair("摩洛哥", "ma"),
        Pair("缅甸", "mm"),
        Pair("莫桑比克", "mz"),
        Pair("纳米比亚", "na"),
        Pair("瑙鲁", "nr"),
        Pair("尼泊尔", "np"),
        Pair("荷兰", "nl"),
        Pair("荷属安的列斯（库拉索）", "an"),
        Pair("新喀里多尼亚岛", "nc"),
        Pair("新西兰", "nz"),
        Pair("尼加拉瓜", "ni"),
        Pair("尼日尔", "ne"),
        Pair("尼日利亚", "ng"),
        Pair("纽埃岛", "nu"),
        Pair("诺福克岛", "nf"),
        Pair("北马里亚纳", "mp"),
        Pair("挪威", "no"),
        Pair("阿曼", "om"),
        Pair("巴基斯坦", "pk"),
        Pair("帕劳", "pw"),
        Pair("巴勒斯坦", "ps"),
        Pair("巴拿马", "pa"),
        Pair("巴布亚新几内亚", "pg"),
        Pair("巴拉圭", "py"),
        Pair("秘鲁", "pe"),
        Pair("菲律宾", "ph"),
        Pair("皮特凯恩群岛", "pn"),
        Pair("波兰", "pl"),
        Pair("葡萄牙", "pt"),
        Pair("波多黎各", "pr"),
        Pair("卡塔尔", "qa"),
        Pair("留尼旺岛", "re"),
        Pair("罗马尼亚", "ro"),
        Pair("俄罗斯联邦", "ru"),
        Pair("卢旺达", "rw"),
        Pair("沙特阿拉伯", "sa"),
        Pair("塞内加尔", "sn"),
        Pair("塞尔维亚", "rs"),
        Pair("塞舌尔", "sc"),
        Pair("塞拉利昂", "sl"),
        Pair("新加坡", "sg"),
        Pair("斯洛伐克", "sk"),
        Pair("斯洛文尼亚", "si"),
        Pair("所罗门群岛", "sb"),
        Pair("索马里", "so"),
        Pair("南非", "za"),
        Pair("乔治亚州，南", "gs"),
        Pair("西班牙", "es"),
        Pair("斯里兰卡", "lk"),
        Pair("圣赫勒拿島", "sh"),
        Pair("圣皮埃尔和密克隆", "pm"),
        Pair("苏丹", "sd"),
        Pair("苏里南", "sr"),
        Pair("斯瓦尔巴群岛和扬马延群岛", "sj"),
        Pair("斯威士兰", "sz"),
        Pair("瑞典", "se"),
        Pair("瑞士", "ch"),
        Pair("叙利亚", "sy"),
        Pair("台湾", "tw"),
        Pair("塔吉克斯坦", "tj"),
        Pair("坦桑尼亚", "tz"),
        Pair("泰国", "th"),
        Pair("东帝汶", "tl"),
        Pair("多哥", "tg"),
        Pair("托克劳", "tk"),
        Pair("汤加", "to"),
        Pair("特立尼达和多巴哥", "tt"),
        Pair("BHARAT", "IN"),
        Pair("突尼斯", "tn"),
        Pair("土耳其", "tr"),
        Pair("土库曼斯坦", "tm"),
        Pair("特克斯和凯科斯群岛", "tc"),
        Pair("图瓦卢", "tv"),
        Pair("乌干达", "ug"),
        Pair("乌克兰", "ua"),
        Pair("阿联酋", "ae"),
        Pair("英国", "uk"),
        Pair("美国", "us"),
        Pair("美国本土外小岛屿", "um"),
        Pair("乌拉圭", "uy"),
        Pair("乌兹别克斯坦", "uz"),
        Pair("瓦努阿图", "vu"),
        Pair("委内瑞拉", "ve"),
        Pair("越南", "vn"),
        Pair("英属维尔京群岛", "vg"),
        Pair("美属维尔京群岛", "vi"),
        Pair("瓦利斯和富图纳群岛", "wf"),
        Pair("也门", "ye"),
        Pair("赞比亚", "zm"),
        Pair("津巴布韦", "zw")
    )



}
/**
 * Resolves a flag in two hops: code to Chinese name through the table, then name to resource id
 * through getCountryIcon. For example, "JP" is lower-cased to "jp", matches the pair holding "日本",
 * and that name hits the cy_jp branch. A null receiver, or a code absent from the table, yields
 * the empty string, which falls to the else branch and returns img_default, so the result is never
 * null.
 */
fun String?.getCountryIconByCode(): Int {
    // Only the name reaches getCountryIcon and the code itself is not passed on, so the image
    // depends on the name matching a when label character for character. Lower-casing here uses
    // the device default locale, while getCountryIcon upper-cases with Locale.ROOT.
    return (CountryUtils.ALL_COUNTRY_CODE
        .firstOrNull() { it.second == this?.lowercase(Locale.getDefault()) }?.first ?: "")
        .getCountryIcon()
}

/**
 * Accepts either a code in any letter case or a Chinese name, and returns a mipmap id that is
 * never null. Upper-casing with Locale.ROOT normalises Latin codes, so "fx" becomes "FX" and maps
 * to cy_fr. Chinese characters have no case and pass through unchanged, which lets names and codes
 * share one when. Branches are tested top to bottom and the first equal label wins. A null
 * receiver equals none of them, as does any unlisted string, and both land on img_default.
 */
fun String?.getCountryIcon(): Int {
    // Several images are reachable from more than one label: "US" and "美国" both give cy_usa, "FX"
    // and "法国大都会" both give cy_fr, and the three-letter "TUR" sits beside "土耳其" for cy_tur. When
    // adding a country, add its code and every name form callers may pass, keeping code labels in
    // upper case since the subject is upper-cased first.
    return when (this?.uppercase(Locale.ROOT)) {
        "俄罗斯联邦" -> R.mipmap.cy_ru
        "吉尔吉斯斯坦" -> R.mipmap.cy_kg
        "所罗门群岛" -> R.mipmap.cy_sb
        "圣多美和普林西比" -> R.mipmap.cy_st
        "几内亚比绍" -> R.mipmap.cy_gw
        "列支敦士登" -> R.mipmap.cy_li
        "刚果（金）" -> R.mipmap.cy_cd
        "马绍尔群岛" -> R.mipmap.cy_mh
        "马达加斯加" -> R.mipmap.cy_mg
        "印度尼西亚" -> R.mipmap.cy_id
        "斯洛文尼亚" -> R.mipmap.cy_si
        "厄立特里亚" -> R.mipmap.cy_er
        "哥斯达黎加" -> R.mipmap.cy_cr
        "哈萨克斯坦" -> R.mipmap.cy_kz
        "土库曼斯坦" -> R.mipmap.cy_tm
        "圣基茨和尼维斯" -> R.mipmap.cy_kn
        "埃塞俄比亚" -> R.mipmap.cy_et
        "巴布亚新几内亚" -> R.mipmap.cy_pg
        "AD" -> R.mipmap.cy_ad
        "AE" -> R.mipmap.cy_ae
        "AF" -> R.mipmap.cy_af
        "AG" -> R.mipmap.cy_ag
        "AL" -> R.mipmap.cy_al
        "AM" -> R.mipmap.cy_am
        "AO" -> R.mipmap.cy_ao
        "AR" -> R.mipmap.cy_ar
        "AT" -> R.mipmap.cy_at
        "AU" -> R.mipmap.cy_au
        "AZ" -> R.mipmap.cy_az
        "BA" -> R.mipmap.cy_ba
        "BB" -> R.mipmap.cy_bb
        "BD" -> R.mipmap.cy_bd
        "BE" -> R.mipmap.cy_be
        "BF" -> R.mipmap.cy_bf
        "BH" -> R.mipmap.cy_bh
        "BI" -> R.mipmap.cy_bi
        "BJ" -> R.mipmap.cy_bj
        "BN" -> R.mipmap.cy_bn
        "BO" -> R.mipmap.cy_bo
        "BR" -> R.mipmap.cy_br
        "BS" -> R.mipmap.cy_bs
        "BT" -> R.mipmap.cy_bt
        "BW" -> R.mipmap.cy_bw
        "BY" -> R.mipmap.cy_by
        "BZ" -> R.mipmap.cy_bz
        "CA" -> R.mipmap.cy_ca
        "CD" -> R.mipmap.cy_cd
        "CF" -> R.mipmap.cy_cf
        "CG" -> R.mipmap.cy_cg
        "CH" -> R.mipmap.cy_ch
        "CI" -> R.mipmap.cy_ci
        "CK" -> R.mipmap.cy_ck
        "CL" -> R.mipmap.cy_cl
        "CM" -> R.mipmap.cy_cm
        "CO" -> R.mipmap.cy_co
        "CR" -> R.mipmap.cy_cr
        "CU" -> R.mipmap.cy_cu
        "CV" -> R.mipmap.cy_cv
        "CZ" -> R.mipmap.cy_cz
        "DE" -> R.mipmap.cy_de
        "DJ" -> R.mipmap.cy_dj
        "DM" -> R.mipmap.cy_dm
        "DZ" -> R.mipmap.cy_dz
        "EC" -> R.mipmap.cy_ec
        "EE" -> R.mipmap.cy_ee
        "EG" -> R.mipmap.cy_eg
        "ER" -> R.mipmap.cy_er
        "ES" -> R.mipmap.cy_es
        "ET" -> R.mipmap.cy_et
        "FI" -> R.mipmap.cy_fi
        "FJ" -> R.mipmap.cy_fj
        "FR" -> R.mipmap.cy_fr
        "FX" -> R.mipmap.cy_fr
        "GA" -> R.mipmap.cy_ga
        "GD" -> R.mipmap.cy_gd
        "GE" -> R.mipmap.cy_ge
        "GH" -> R.mipmap.cy_gh
        "GM" -> R.mipmap.cy_gm
        "GN" -> R.mipmap.cy_gn
        "GQ" -> R.mipmap.cy_gq
        "GR" -> R.mipmap.cy_gr
        "GT" -> R.mipmap.cy_gt
        "GW" -> R.mipmap.cy_gw
        "GY" -> R.mipmap.cy_gy
        "HN" -> R.mipmap.cy_hn
        "HR" -> R.mipmap.cy_hr
        "HT" -> R.mipmap.cy_ht
        "HU" -> R.mipmap.cy_hu
        "ID" -> R.mipmap.cy_id
        "IE" -> R.mipmap.cy_ie
        "IL" -> R.mipmap.cy_il
        "IN" -> R.mipmap.cy_in
        "IQ" -> R.mipmap.cy_iq
        "IR" -> R.mipmap.cy_ir
        "IS" -> R.mipmap.cy_is
        "IT" -> R.mipmap.cy_it
        "JM" -> R.mipmap.cy_jm
        "JO" -> R.mipmap.cy_jo
        "JP" -> R.mipmap.cy_jp
        "KE" -> R.mipmap.cy_ke
        "KG" -> R.mipmap.cy_kg
        "KH" -> R.mipmap.cy_kh
        "KI" -> R.mipmap.cy_ki
        "KM" -> R.mipmap.cy_km
        "KN" -> R.mipmap.cy_kn
        "KP" -> R.mipmap.cy_kp
        "KR" -> R.mipmap.cy_kr
        "KW" -> R.mipmap.cy_kw
        "KZ" -> R.mipmap.cy_kz
        "LB" -> R.mipmap.cy_lb
        "LC" -> R.mipmap.cy_lc
        "LI" -> R.mipmap.cy_li
        "LK" -> R.mipmap.cy_lk
        "LO" -> R.mipmap.cy_lo
        "LR" -> R.mipmap.cy_lr
        "LS" -> R.mipmap.cy_ls
        "LT" -> R.mipmap.cy_lt
        "LU" -> R.mipmap.cy_lu
        "LV" -> R.mipmap.cy_lv
        "LY" -> R.mipmap.cy_ly
        "MA" -> R.mipmap.cy_ma
        "MC" -> R.mipmap.cy_mc
        "MD" -> R.mipmap.cy_md
        "ME" -> R.mipmap.cy_me
        "MF" -> R.mipmap.cy_mf
        "MG" -> R.mipmap.cy_mg
        "MH" -> R.mipmap.cy_mh
        "MK" -> R.mipmap.cy_mk
        "MM" -> R.mipmap.cy_mm
        "MN" -> R.mipmap.cy_mn
        "MR" -> R.mipmap.cy_mr
        "MT" -> R.mipmap.cy_mt
        "MU" -> R.mipmap.cy_mu
        "MV" -> R.mipmap.cy_mv
        "MW" -> R.mipmap.cy_mw
        "MX" -> R.mipmap.cy_mx
        "MZ" -> R.mipmap.cy_mz
        "NA" -> R.mipmap.cy_na
        "NE" -> R.mipmap.cy_ne
        "NG" -> R.mipmap.cy_ng
        "NI" -> R.mipmap.cy_ni
        "NL" -> R.mipmap.cy_nl
        "NO" -> R.mipmap.cy_no
        "NP" -> R.mipmap.cy_np
        "NR" -> R.mipmap.cy_nr
        "NU" -> R.mipmap.cy_nu
        "NZ" -> R.mipmap.cy_nz
        "OM" -> R.mipmap.cy_om
        "PA" -> R.mipmap.cy_pa
        "PE" -> R.mipmap.cy_pe
        "PG" -> R.mipmap.cy_pg
        "PH" -> R.mipmap.cy_ph
        "PK" -> R.mipmap.cy_pk
        "PL" -> R.mipmap.cy_pl
        "PT" -> R.mipmap.cy_pt
        "PW" -> R.mipmap.cy_pw
        "QA" -> R.mipmap.cy_qa
        "RO" -> R.mipmap.cy_ro
        "RS" -> R.mipmap.cy_rs
        "RU" -> R.mipmap.cy_ru
        "RW" -> R.mipmap.cy_rw
        "SA" -> R.mipmap.cy_sa
        "SB" -> R.mipmap.cy_sb
        "SC" -> R.mipmap.cy_sc
        "SD" -> R.mipmap.cy_sd
        "SE" -> R.mipmap.cy_se
        "SG" -> R.mipmap.cy_sg
        "SI" -> R.mipmap.cy_si
        "SK" -> R.mipmap.cy_sk
        "SL" -> R.mipmap.cy_sl
        "SM" -> R.mipmap.cy_sm
        "SN" -> R.mipmap.cy_sn
        "SO" -> R.mipmap.cy_so
        "SR" -> R.mipmap.cy_sr
        "ST" -> R.mipmap.cy_st
        "SV" -> R.mipmap.cy_sv
        "SY" -> R.mipmap.cy_sy
        "SZ" -> R.mipmap.cy_sz
        "TD" -> R.mipmap.cy_td
        "TG" -> R.mipmap.cy_tg
        "TH" -> R.mipmap.cy_th
        "TJ" -> R.mipmap.cy_tj
        "TL" -> R.mipmap.cy_tl
        "TM" -> R.mipmap.cy_tm
        "TN" -> R.mipmap.cy_tn
        "TO" -> R.mipmap.cy_to
        "TT" -> R.mipmap.cy_tt
        "TV" -> R.mipmap.cy_tv
        "TZ" -> R.mipmap.cy_tz
        "UA" -> R.mipmap.cy_ua
        "UG" -> R.mipmap.cy_ug
        "UK" -> R.mipmap.cy_uk
        "US" -> R.mipmap.cy_usa
        "UY" -> R.mipmap.cy_uy
        "UZ" -> R.mipmap.cy_uz
        "VE" -> R.mipmap.cy_ve
        "VG" -> R.mipmap.cy_vg
        "VN" -> R.mipmap.cy_vn
        "VU" -> R.mipmap.cy_vu
        "YE" -> R.mipmap.cy_ye
        "ZA" -> R.mipmap.cy_za
        "ZM" -> R.mipmap.cy_zm
        "ZW" -> R.mipmap.cy_zw
        "TUR" -> R.mipmap.cy_tur
        "不丹" -> R.mipmap.cy_bt
        "乍得" -> R.mipmap.cy_td
        "伊朗" -> R.mipmap.cy_ir
        "中非" -> R.mipmap.cy_cf
        "也门" -> R.mipmap.cy_ye
        "冰岛" -> R.mipmap.cy_is
        "刚果" -> R.mipmap.cy_cg
        "印度" -> R.mipmap.cy_in
        "加纳" -> R.mipmap.cy_gh
        "加蓬" -> R.mipmap.cy_ga
        "古巴" -> R.mipmap.cy_cu
        "南非" -> R.mipmap.cy_za
        "埃及" -> R.mipmap.cy_eg
        "多哥" -> R.mipmap.cy_tg
        "帕劳" -> R.mipmap.cy_pw
        "巴林" -> R.mipmap.cy_bh
        "希腊" -> R.mipmap.cy_gr
        "巴西" -> R.mipmap.cy_br
        "德国" -> R.mipmap.cy_de
        "挪威" -> R.mipmap.cy_no
        "捷克" -> R.mipmap.cy_cz
        "斐济" -> R.mipmap.cy_fj
        "智利" -> R.mipmap.cy_cl
        "日本" -> R.mipmap.cy_jp
        "文莱" -> R.mipmap.cy_bn
        "朝鲜" -> R.mipmap.cy_kp
        "汤加" -> R.mipmap.cy_to
        "波兰" -> R.mipmap.cy_pl
        "法国" -> R.mipmap.cy_fr
        "泰国" -> R.mipmap.cy_th
        "海地" -> R.mipmap.cy_ht
        "沙特" -> R.mipmap.cy_sa
        "澳洲" -> R.mipmap.cy_au
        "瑞典" -> R.mipmap.cy_se
        "瑞士" -> R.mipmap.cy_ch
        "瑙鲁" -> R.mipmap.cy_nr
        "秘鲁" -> R.mipmap.cy_pe
        "纽埃" -> R.mipmap.cy_nu
        "约旦" -> R.mipmap.cy_jo
        "美国" -> R.mipmap.cy_usa
        "缅甸" -> R.mipmap.cy_mm
        "老挝" -> R.mipmap.cy_lo
        "芬兰" -> R.mipmap.cy_fi
        "苏丹" -> R.mipmap.cy_sd
        "英国" -> R.mipmap.cy_uk
        "荷兰" -> R.mipmap.cy_nl
        "蒙古" -> R.mipmap.cy_mn
        "贝宁" -> R.mipmap.cy_bj
        "越南" -> R.mipmap.cy_vn
        "阿曼" -> R.mipmap.cy_om
        "韩国" -> R.mipmap.cy_kr
        "黑山" -> R.mipmap.cy_me
        "乌克兰" -> R.mipmap.cy_ua
        "东帝汶" -> R.mipmap.cy_tl
        "乌干达" -> R.mipmap.cy_ug
        "乌拉圭" -> R.mipmap.cy_uy
        "伯利兹" -> R.mipmap.cy_bz
        "伊拉克" -> R.mipmap.cy_iq
        "佛得角" -> R.mipmap.cy_cv
        "以色列" -> R.mipmap.cy_il
        "几内亚" -> R.mipmap.cy_gn
        "冈比亚" -> R.mipmap.cy_gm
        "利比亚" -> R.mipmap.cy_ly
        "加拿大" -> R.mipmap.cy_ca
        "卡塔尔" -> R.mipmap.cy_qa
        "叙利亚" -> R.mipmap.cy_sy
        "匈牙利" -> R.mipmap.cy_hu
        "卢旺达" -> R.mipmap.cy_rw
        "卢森堡" -> R.mipmap.cy_lu
        "吉布提" -> R.mipmap.cy_dj
        "圭亚那" -> R.mipmap.cy_gy
        "喀麦隆" -> R.mipmap.cy_cm
        "图瓦卢" -> R.mipmap.cy_tv
        "土耳其" -> R.mipmap.cy_tur
        "奥地利" -> R.mipmap.cy_at
        "塞舌尔" -> R.mipmap.cy_sc
        "墨西哥" -> R.mipmap.cy_mx
        "孟加拉" -> R.mipmap.cy_bd
        "安哥拉" -> R.mipmap.cy_ao
        "尼日尔" -> R.mipmap.cy_ne
        "尼泊尔" -> R.mipmap.cy_np
        "安道尔" -> R.mipmap.cy_ad
        "巴哈马" -> R.mipmap.cy_bs
        "巴拉特" -> R.mipmap.cy_in
        "巴拿马" -> R.mipmap.cy_pa
        "布隆迪" -> R.mipmap.cy_bi
        "意大利" -> R.mipmap.cy_it
        "摩洛哥" -> R.mipmap.cy_ma
        "新加坡" -> R.mipmap.cy_sg
        "摩纳哥" -> R.mipmap.cy_mc
        "新西兰" -> R.mipmap.cy_nz
        "柬埔寨" -> R.mipmap.cy_kh
        "比利时" -> R.mipmap.cy_be
        "牙买加" -> R.mipmap.cy_jm
        "爱尔兰" -> R.mipmap.cy_ie
        "科威特" -> R.mipmap.cy_kw
        "科摩罗" -> R.mipmap.cy_km
        "突尼斯" -> R.mipmap.cy_tn
        "立陶宛" -> R.mipmap.cy_lt
        "索马里" -> R.mipmap.cy_so
        "肯尼亚" -> R.mipmap.cy_ke
        "菲律宾" -> R.mipmap.cy_ph
        "苏里南" -> R.mipmap.cy_sr
        "莱索托" -> R.mipmap.cy_ls
        "葡萄牙" -> R.mipmap.cy_pt
        "西班牙" -> R.mipmap.cy_es
        "赞比亚" -> R.mipmap.cy_zm
        "阿富汗" -> R.mipmap.cy_af
        "阿根廷" -> R.mipmap.cy_ar
        "阿联酋" -> R.mipmap.cy_ae
        "马其顿" -> R.mipmap.cy_mk
        "马拉维" -> R.mipmap.cy_mw
        "马耳他" -> R.mipmap.cy_mt
        "黎巴嫩" -> R.mipmap.cy_lb
        "塔吉克斯坦" -> R.mipmap.cy_tj
        "赤道几内亚" -> R.mipmap.cy_gq
        "安提瓜和巴布达" -> R.mipmap.cy_ag
        "亚美尼亚" -> R.mipmap.cy_am
        "法国大都会" -> R.mipmap.cy_fr
        "克罗地亚" -> R.mipmap.cy_hr
        "利比里亚" -> R.mipmap.cy_lr
        "危地马拉" -> R.mipmap.cy_gt
        "厄瓜多尔" -> R.mipmap.cy_ec
        "哥伦比亚" -> R.mipmap.cy_co
        "博茨瓦纳" -> R.mipmap.cy_bw
        "圣卢西亚" -> R.mipmap.cy_lc
        "坦桑尼亚" -> R.mipmap.cy_tz
        "塞内加尔" -> R.mipmap.cy_sn
        "塞尔维亚" -> R.mipmap.cy_rs
        "塞拉利昂" -> R.mipmap.cy_sl
        "圣马力诺" -> R.mipmap.cy_sm
        "委内瑞拉" -> R.mipmap.cy_ve
        "基里巴斯" -> R.mipmap.cy_ki
        "多米尼加" -> R.mipmap.cy_dm
        "尼加拉瓜" -> R.mipmap.cy_ni
        "尼日利亚" -> R.mipmap.cy_ng
        "巴基斯坦" -> R.mipmap.cy_pk
        "巴巴多斯" -> R.mipmap.cy_bb
        "库克群岛" -> R.mipmap.cy_ck
        "拉脱维亚" -> R.mipmap.cy_lv
        "摩尔多瓦" -> R.mipmap.cy_md
        "斯威士兰" -> R.mipmap.cy_sz
        "斯洛伐克" -> R.mipmap.cy_sk
        "斯里兰卡" -> R.mipmap.cy_lk
        "沙特阿拉伯" -> R.mipmap.cy_sa
        "格林纳达" -> R.mipmap.cy_gd
        "格鲁吉亚" -> R.mipmap.cy_ge
        "津巴布韦" -> R.mipmap.cy_zw
        "毛里求斯" -> R.mipmap.cy_mu
        "毛里塔尼亚" -> R.mipmap.cy_mr
        "洪都拉斯" -> R.mipmap.cy_hn
        "澳大利亚" -> R.mipmap.cy_au
        "爱沙尼亚" -> R.mipmap.cy_ee
        "玻利维亚" -> R.mipmap.cy_bo
        "瓦努阿图" -> R.mipmap.cy_vu
        "白俄罗斯" -> R.mipmap.cy_by
        "科特迪瓦" -> R.mipmap.cy_ci
        "纳米比亚" -> R.mipmap.cy_na
        "罗马尼亚" -> R.mipmap.cy_ro
        "莫桑比克" -> R.mipmap.cy_mz
        "萨尔瓦多" -> R.mipmap.cy_sv
        "乌兹别克斯坦" -> R.mipmap.cy_uz
        "阿塞拜疆" -> R.mipmap.cy_az
        "马尔代夫" -> R.mipmap.cy_mv
        "密克罗尼西亚" -> R.mipmap.cy_mf
        "圣文森特和格林纳丁斯" -> R.mipmap.cy_vg
        "布基纳法索" -> R.mipmap.cy_bf
        "波斯尼亚和黑塞哥维那" -> R.mipmap.cy_ba
        "阿尔及利亚" -> R.mipmap.cy_dz
        "阿尔巴尼亚" -> R.mipmap.cy_al
        "BHARAT" -> R.mipmap.cy_in
        "特立尼达和多巴哥" -> R.mipmap.cy_tt
        else -> R.mipmap.img_default
    }

}

/**
 * Reverse of the by-code path: finds the pair whose name equals the receiver and asks Android for
 * a mipmap named cy_ plus that pair's code, instead of using the fixed when in getCountryIcon.
 * There are three outcomes: null when no name matches, 0 when a name matches but no such mipmap
 * exists, and otherwise the resource id. The lint suppression covers getIdentifier, which lint
 * marks as discouraged in favour of direct R references.
 */
@SuppressLint("DiscouragedApi")
fun String?.getCountryIcon(context: Context): Int? {
    // Returns null when the name is not in the list
    CountryUtils.ALL_COUNTRY_CODE.firstOrNull {
        // Equality is exact and case-sensitive on the name, with no trimming or case folding,
        // unlike the two functions above, so the caller must pass the name exactly as stored. A
        // null receiver matches no pair because every stored name is a non-null literal.
        it.first == this
    }?.let {
        // getIdentifier returns 0 rather than null when the app's package has no mipmap of that
        // name, so a listed name without a matching image file yields 0. Example: "日本" matches the
        // pair with "jp", the lookup name becomes "cy_jp", and the result equals R.mipmap.cy_jp.
        return context.resources.getIdentifier(
            "cy_${it.second}",
            "mipmap",
            context.getPackageName()
        )
    }
    // Reached only when the scan found no pair, including for a null or empty receiver. Callers
    // can therefore tell an unknown name (null) apart from a known name with no image (0).
    return null
}
