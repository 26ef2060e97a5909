/*
 * Holds the observable state for a product detail screen and fills it from the count service.
 * buildData picks the rank badge, maps typeStr to a summary field and to asinType, and builds a
 * JSON request that reqData sends. reqData's success callback then fills the headline and label
 * rows, with a row layout that depends on asinType. asinType is read when the response arrives,
 * not when the request is sent, so calling buildData again before a reply lays out the older reply
 * with the newer type. updateTimeType is separate from loading: it records the chosen period and
 * announces it on EventBus.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.ext.firstExt
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiCountService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean.Asin
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean.ParentAsin
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean.Price
import com.galvevo.erp.v2.data.model.bean.count.CountDetailProduct
import com.galvevo.erp.v2.data.model.bean.count.CountDetailProduct.CountryShop
import com.galvevo.erp.v2.data.model.bean.count.CountTimeEvent
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class CountDetailViewModel : BaseViewModel() {

    // topbar时间文字
    val topRightText = StringObservableField("今天")

    /**
     * Only changes the top-bar caption; dateType, startTime and endTime are left as they are.
     */
    fun setCustomTime() {
        topRightText.set("自定义")
    }

    // topbar标题
    val topTitle = StringObservableField("ASIN详情")

    // asin(1), 父asin(2), msku(3), sku(4)
    val asinType = IntObservableField(1)

    // 时间类型
    val dateType = IntObservableField(1)
    /**
     * Set only by updateTimeType, with dots turned into dashes, and cleared to empty unless both
     * bounds were given.
     */
    val startTime = StringObservableField("")   //自定义开始时间
    val endTime = StringObservableField("")     //自定义结束时间

    // 时间类型
    val countHomeDateTypeOb = IntObservableField(1)

    //rank图片
    val rankOb = ObservableField(R.mipmap.icon_ranking_one_3x)
    /**
     * Stays false until buildData runs, and is set false again for any rank outside 0..2.
     */
    val rankObVisible = BooleanObservableField(false)

    //上图
    val smallImageUrlOb = StringObservableField()

    //ASIn
    val asinOb = StringObservableField("-")

    //星
    val starOb = StringObservableField("-")

    //店铺
    val label1 = StringObservableField("店铺")

    //sku
    val label2 = StringObservableField("SKU")

    //msku
    val label3 = StringObservableField("MSKU")

    //父asin
    val label4 = StringObservableField("父ASIN")

    //品名
    val label5 = StringObservableField("品名")

    //Listing负责人
    val label6 = StringObservableField("Listing负责人")

    //店铺
    val label1_shop_list = ObservableField<List<CountryShop>>(emptyList())
    val label1_visible = BooleanObservableField(false)

    //sku
    val label2_val = StringObservableField("-")

    //msku
    val label3_val = StringObservableField("-")

    //父asin
    val label4_val = StringObservableField("-")

    //品名
    val label5_val = StringObservableField("-")

    //Listing负责人
    val label6_val = StringObservableField("-")

    val isExp = BooleanObservableField(false)
    val asinOb2 = StringObservableField()
    val pasinOb2 = StringObservableField()
    val skuOb2 = StringObservableField()
    val mskuOb2 = StringObservableField()
    val productNameOb2 = StringObservableField()
    /**
     * Among these fields, only linkMan2 is written here: it gets the same Listing-owner text as
     * label6_val.
     */
    val linkMan2 = StringObservableField()

    val amazonUrl = StringObservableField("")
    /**
     * countryOb and shopOb come from the top-level response object, not from its d payload, and
     * show "-" when null.
     */
    val countryOb = StringObservableField("-")
    val shopOb = StringObservableField("-")

    /**
     * Keeps the shopList entries whose country or shop is non-blank after trimming. If none
     * survive, it builds a single entry from the top-level country and shop. Example: shopList
     * holding one entry with country " " and shop null is dropped; with top-level country "US" and
     * shop null, the result is one CountryShop(country = "US", shop = ""). If both are blank too,
     * the list is empty.
     */
    private fun buildShopList(data: CountDetailProduct): List<CountryShop> {
        val cleaned = data.shopList
            .filter { (it.country?.trim().orEmpty().isNotEmpty() || it.shop?.trim().orEmpty().isNotEmpty()) }
        return if (cleaned.isNotEmpty()) {
            cleaned
        } else {
            val country = data.country?.trim().orEmpty()
            val shop = data.shop?.trim().orEmpty()
            if (country.isNotEmpty() || shop.isNotEmpty()) {
                listOf(
                    CountryShop(
                        country = country,
                        countryCode = data.countryCode,
                        shop = shop
                    )
                )
            } else {
                emptyList()
            }
        }
    }

    /**
     * Maps the period label to a date code, and any label not in the when becomes 4 (custom).
     * Example: "前30天" sets dateType 3, while a label such as "自定义" falls through to 4.
     */
    fun updateTimeType(str: String, starTime: String = "", endTime: String = "") {
        // 1 今日, 2 前7天, 3 前30天, 6 本月, 其余为自定义(4)
        var dateType = 4
        when (str) {
            "今日" -> dateType = 1
            "前7天" -> dateType = 2
            "前30天" -> dateType = 3
            "本月" -> dateType = 6
        }
        this.dateType.set(dateType)

        // The event carries the original strings, still with dots, and is posted even if only one
        // bound is given, before startTime and endTime are updated.
        EventBus.getDefault().post(CountTimeEvent(dateType, str, starTime, endTime))
        // Both bounds must be non-empty to be stored; if either is missing, both fields are
        // cleared.
        if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            this.startTime.set(starTime.replace(".", "-"))
            this.endTime.set(endTime.replace(".", "-"))
        } else {
            this.startTime.set("")
            this.endTime.set("")
        }

    }

    /**
     * Entry point for loading. The rank badge, title and asinType are set at once, before any
     * network call, and then reqData is started.
     */
    fun buildData(
        rank: Int,
        sids: String,
        mids: String,
        turnOnSummary: Boolean,
        typeStr: String,
        uids: String,
        asins: List<Asin>?,
        parentAsins: List<ParentAsin>?,
        priceList: List<Price>?
    ) {
        rankObVisible.set(true)
        // Ranks 0, 1 and 2 choose an icon. Any other rank only hides the badge, so rankOb keeps
        // whatever icon it held before.
        when (rank) {
            0 -> rankOb.set(R.mipmap.icon_ranking_one_3x)
            1 -> rankOb.set(R.mipmap.icon_ranking_two_3x)
            2 -> rankOb.set(R.mipmap.icon_ranking_three_3x)
            else -> rankObVisible.set(false)
        }
        topTitle.set("${typeStr}详情")
        // Any typeStr other than the three listed, including "SKU", is sent as "sku".
        var summaryField = "sku"
        when (typeStr) {
            "ASIN" -> summaryField = "asin"
            "MSKU" -> summaryField = "msku"
            "父ASIN" -> summaryField = "parent_asin"
            else -> {}
        }
        // Uses the same string cases as summaryField. Example: "父ASIN" gives summary_field
        // "parent_asin" and asinType 2.
        val asinType = when (typeStr) {
            "ASIN" -> 1
            "父ASIN" -> 2
            "MSKU" -> 3
            else -> 4
        }
        this.asinType.set(asinType)

        // 构造JSON请求参数
        val req = ApiUtil.toJSONObject(
            "turn_on_summary" to if (turnOnSummary) 1 else 0,
            "summary_field" to summaryField
        )
        // principal_uids is left out of the request entirely when uids is empty.
        if (!TextUtils.isEmpty(uids)) {
            req.put("principal_uids", uids)
        }
        // Only the first element of each list goes into the request; the rest are ignored.
        if (!asins.isNullOrEmpty()) {
            req.put("asin", asins.firstOrNull()?.asin)
        }
        if (!parentAsins.isNullOrEmpty()) {
            req.put("parent_asin", parentAsins.firstOrNull()?.parentAsin)
        }
        if (!priceList.isNullOrEmpty()) {
            // firstExt() is evaluated twice. msku comes from sellerSku and sku from localSku of
            // the element it returns.
            req.put("msku", priceList.firstExt()?.sellerSku)
            req.put("sku", priceList.firstExt()?.localSku)
        }

        // sids is always sent as an array split on commas. An empty sids becomes an array holding
        // one empty string.
        req.put("sids", JSONArray(sids.split(",")))
        // Unlike sids, mids is sent as a plain string and only when non-empty.
        if (!TextUtils.isEmpty(mids)) {
            req.put("mids", mids)
        }
        reqData(req)
    }

    /**
     * Success changes nothing when the payload d is null or its code is not 1. Errors only show a
     * toast, so the fields keep their earlier values.
     */
    private fun reqData(req: JSONObject) {
        sendHttpRequest(
            request = {
                apiCountService.detailProductInfo(
                    req
                )
            },
            success = {
                val detailProductInfo = it.d
                if (detailProductInfo != null) {
                    if (detailProductInfo.code == 1) {
                        amazonUrl.set(detailProductInfo.amazonUrl)

                        //asin
                        when (asinType.get()) {
                            // The headline (asinOb) shows the identifier type being viewed, and
                            // label2 to label4 show the other three. Each branch therefore resets
                            // both captions and values. Type 1 puts the ASIN on top and lists SKU,
                            // MSKU and parent ASIN.
                            1 -> {
                                asinOb.set(detailProductInfo.asin.setDefVal())
                                label2.set("SKU：")
                                label2_val.set(detailProductInfo.sku.toBufSpan().setDefVal())
                                label3.set("MSKU：")
                                label3_val.set(detailProductInfo.msku.toBufSpan().setDefVal())
                                label4.set("父ASIN：")
                                label4_val.set(detailProductInfo.parentAsin.setDefVal())
                            }
                            // Type 2 puts the parent ASIN on top and moves the ASIN into the row
                            // where type 1 shows the parent ASIN.
                            2 -> {
                                asinOb.set(detailProductInfo.parentAsin.setDefVal())
                                label2.set("SKU：")
                                label2_val.set(detailProductInfo.sku.toBufSpan().setDefVal())
                                label3.set("MSKU：")
                                label3_val.set(detailProductInfo.msku.toBufSpan().setDefVal())
                                label4.set("ASIN：")
                                label4_val.set(detailProductInfo.asin.setDefVal())
                            }
                            // Type 3 puts the MSKU on top, and label3 switches from MSKU to parent
                            // ASIN.
                            3 -> {
                                asinOb.set(detailProductInfo.msku.toBufSpan().setDefVal())
                                label2.set("SKU：")
                                label2_val.set(detailProductInfo.sku.toBufSpan().setDefVal())
                                label3.set("父ASIN：")
                                label3_val.set(detailProductInfo.parentAsin.setDefVal())
                                label4.set("ASIN：")
                                label4_val.set(detailProductInfo.asin.setDefVal())
                            }
                            else -> {
                                // Reached for asinType 4 or any other value. The SKU goes on top
                                // and label2 takes the MSKU.
                                asinOb.set(detailProductInfo.sku.toBufSpan().setDefVal())
                                label2.set("MSKU：")
                                label2_val.set(detailProductInfo.msku.toBufSpan().setDefVal())
                                label3.set("父ASIN：")
                                label3_val.set(detailProductInfo.parentAsin.setDefVal())
                                label4.set("ASIN：")
                                label4_val.set(detailProductInfo.asin.setDefVal())
                            }
                        }

                        //店铺
                        label1.set("店铺：")
                        // The shop list is built from the top-level response object, not from
                        // detailProductInfo.
                        label1_shop_list.set(buildShopList(it))

                        //label5 品名
                        label5.set("品名：")
                        label5_val.set(detailProductInfo.skuName.toBufSpan().setDefVal())

                        //label6 Listing负责人
                        label6.set("Listing负责人：")
                        // Unlike the label values, avgStar and smallImageUrl are set without
                        // setDefVal.
                        starOb.set(detailProductInfo.avgStar)
                        smallImageUrlOb.set(detailProductInfo.smallImageUrl)

                        (detailProductInfo.listingMan?.let { man -> man.toBufSpan() }).setDefVal().let { txt ->
                            label6_val.set(txt)
                            // label6_val and linkMan2 receive the same value, computed once.
                            linkMan2.set(txt)
                        }

                        countryOb.set(it.country ?: "-")
                        shopOb.set(it.shop ?: "-")
                    }
                }
            },
            error = {
                it.errorMsg.toast()
            },
            true
        )
    }


    /**
     *  埋点
     */
    fun requestBehaviorCounterUrl(mark: String) {
        // The request body carries only the mark. Its success result is ignored, and only a
        // failure is surfaced, as a toast.
        val json = JSONObject()
        json.put("mark", mark)
        sendHttpRequestNoCheck(
            request = {
                apiCountService.fetchBehaviorCounterUrl(
                    json
                )
            },
            success = {
            },
            error = {
                it.errorMsg.toast()
            }
        )
    }
}
