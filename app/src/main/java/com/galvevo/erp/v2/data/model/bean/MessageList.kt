/*
 * Holds one message entry, with the approval, warning and list-grouping details it may carry, as
 * read from JSON by Gson. Properties with a SerializedName annotation read that JSON key; the
 * others are matched by their own property name. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, so keys absent from the JSON keep the
 * defaults shown here. Implementing MultiItemEntity lets a multi-type list adapter choose a layout
 * from itemType.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

/**
 * The var properties can be changed after parsing, while the val ones are set only through the
 * constructor or by Gson when it fills the object. With no overrides, itemType stays 1002, so an
 * entry shows as an ordinary card unless it is built with 1001 for a task to-do. warmingModelType
 * defaults to "3", which marks the 3-day warning type, and cardPosition defaults to 1.
 */
data class MessageList(
    // 是否已读0未读1已读
    @SerializedName("is_read")
    var isRead: Int = 0,

    // {"headPortraitUrl":"","msgDesc":"开会","msgType":1,"name":""}数据里面的name字段拿到当审批成功/失败的proposer
    @SerializedName("message")
    var message: String = "",

    // 发送时间
    @SerializedName("send_time")
    var sendTime: String = "",

    @SerializedName("date_time")
    var dateTime: String = "",

    // 主题
    @SerializedName("sub")
    var sub: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("uid")
    var uid: Int = 0,

    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("approvalDisplayItemDtoList")
    var approvalDisplayItemDtoList: List<ApprovalDisplayItemDtoList>? =null,

    @SerializedName("type_code")
    var typeCode: String?= null,

    @SerializedName("snId")
    var snId: String?= null,

    @SerializedName("businessId")
    var businessId: String? = "",

    @SerializedName("currAuditNodeId")
    var currAuditNodeId: String? = "",

    @SerializedName("auditVersion")
    var auditVersion: String? = "",

    // 1待审批，2已同意，3拒绝
    @SerializedName("messageType")
    var messageType: String? = "",

    @SerializedName("keyword1")
    val keyword1: String? = null,

    @SerializedName("country_code")
    val countryCode: String? = null,

    @SerializedName("country_name")
    val countryName: String? = null,

    @SerializedName("seller_name")
    val sellerName: String? = null,

    /** 列表展示的图片地址 */
    val headImageUrl: String = "",
    /** 预警类型: 1=月度/累计, 2=7天, 3=3天 */
    val warmingModelType: String = "3",
    /** 预警对应的模版id (新 API: 模板 ID, 旧 API: Batch ID) */
    val warningModelId: String = "",
    /** 预警对应的监控模版key (新 API: 监控唯一键 MonitorKey, 旧 API: 模板 ID) */
    val warningModelKey: String = "",
    /** 预警对应的Batch id */
    val warningBatchId: String = "",
    /** 预警对应的规则id */
    val warningRuleId: String = "",
    /** 预警对应的预警周期key */
    val warningMonitorTime: String = "",
    /** 预警对应的预警类型key */
    val warningMonitorType: String = "",
    /** 预警对应的商品类型key */
    val warningProductType: String = "",
    /** 预警标题 */
    val warningTitle: String = "",

    // ── 基础库强制要求 ──────────────────────────────────────────────────────
    /**
     * 列表多样性类型:
     * - 1001 任务待办
     * - 1002 普通卡片
     */
    override val itemType: Int = 1002,
    /** 所属分组标题 */
    val groupTitle: String = "",
    /** 卡片位次 */
    val cardPosition: Int = 1,
) : MultiItemEntity
