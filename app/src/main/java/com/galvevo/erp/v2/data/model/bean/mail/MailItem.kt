/*
 * Models one mail entry as Gson deserializes it. Each snake_case JSON key maps to a Kotlin
 * property through SerializedName, and the class implements Serializable so the whole record can
 * be written out with Java serialization.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson then leaves absent
 * keys at these empty values, while an explicit JSON null still yields null. isDone and isSeen
 * stay strings, and processorInfos holds whatever generic values Gson builds.
 */
data class MailItem(
    @SerializedName("processor_infos")
    var processorInfos: List<Any>? = listOf(),

    @SerializedName("amazon_buyer_uuid")
    var amazonBuyerUuid: String? = "",

    @SerializedName("amazon_order_id")
    var amazonOrderId: String? = "",

    @SerializedName("buyer_email")
    var buyerEmail: String? = "",

    @SerializedName("origin_buyer_email")
    var originBuyerEmail: String? = "",

    @SerializedName("buyer_name")
    var buyerName: String? = "",

    @SerializedName("country")
    var country: String? = "",

    @SerializedName("date")
    var date: String? = "",

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("is_done")
    var isDone: String? = "",

    @SerializedName("is_seen")
    var isSeen: String? = "",

    @SerializedName("operate_time")
    var operateTime: String? = "",

    @SerializedName("sid")
    var sid: String? = "",

    @SerializedName("solve_date")
    var solveDate: String? = "",

    @SerializedName("solve_date_timestamp")
    var solveDateTimestamp: String? = "",

    @SerializedName("store_name")
    var storeName: String? = "",

    @SerializedName("subject")
    var subject: String? = "",

    @SerializedName("text")
    var text: String? = "",
    @SerializedName("tags")
    var tags: List<Tag>? = listOf(),
) : Serializable
