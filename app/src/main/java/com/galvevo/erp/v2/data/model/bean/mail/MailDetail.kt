/*
 * Holds one mail message as the server returns it in JSON, with Gson filling each field from the
 * key named in its SerializedName annotation. Most flags and counters arrive as strings that
 * default to "0", while text fields default to empty strings. The attachments and tags lists are
 * mapped into FileAttach and the nested Tag type. Because the class implements MultiItemEntity, a
 * multi-type list adapter can read itemType to pick a layout for each message, and the unannotated
 * expanded field records whether that row is shown open or closed.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.galvevo.erp.common.ext.util.toIntEtx
import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM, and Gson can build an instance through it. Keys missing from the JSON therefore keep
 * the defaults written here rather than being left null. As a data class, equals, hashCode and
 * copy cover every parameter, including expanded, so two copies that differ only in expanded state
 * are not equal. Unlike the other flags, isFlagged is an Int and right is a non-null String.
 */
data class MailDetail(
    @SerializedName("amazon_email_type")
    var amazonEmailType: String? = "0",
    @SerializedName("attach")
    var attach: List<FileAttach>? = ArrayList(),
    @SerializedName("auto_flag")
    var autoFlag: String? = "0",
    @SerializedName("bcc")
    var bcc: String? = "",
    @SerializedName("cc")
    var cc: String? = "",
    @SerializedName("company_id")
    var companyId: Long? = 0L,
    @SerializedName("cos_new_old_flag")
    var cosNewOldFlag: String? = "0",
    @SerializedName("data_moved")
    var dataMoved: String? = "0",
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("date_timestamp")
    var dateTimestamp: String? = "0",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("email_process_status")
    var emailProcessStatus: String? = "0",
    @SerializedName("from_address")
    var fromAddress: String? = "",
    @SerializedName("from_name")
    var fromName: String? = "",
    @SerializedName("gmt_create")
    var gmtCreate: String? = "",
    @SerializedName("gmt_modified")
    var gmtModified: String? = "",
    @SerializedName("has_attachment")
    var hasAttachment: String? = "0",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("is_answered")
    var isAnswered: String? = "0",
    @SerializedName("is_delete")
    var isDelete: String? = "0",
    @SerializedName("is_deleted")
    var isDeleted: String? = "0",
    @SerializedName("isDoubleSyncMessage")
    var isDoubleSyncMessage: String? = "0",
    @SerializedName("is_draft")
    var isDraft: String? = "0",
    @SerializedName("is_empty")
    var isEmpty: String? = "0",
    @SerializedName("is_flagged")
    var isFlagged: Int = 0,
    @SerializedName("is_ignore")
    var isIgnore: String? = "0",
    @SerializedName("is_recent")
    var isRecent: String? = "0",
    @SerializedName("is_seen")
    var isSeen: String? = "0",
    @SerializedName("is_sent")
    var isSent: String? = "0",
    @SerializedName("is_solve")
    var isSolve: String? = "0",
    @SerializedName("is_success")
    var isSuccess: String? = "0",
    @SerializedName("is_sync")
    var isSync: String? = "0",
    @SerializedName("mailbox")
    var mailbox: String? = "",
    @SerializedName("message_id")
    var messageId: String? = "",
    @SerializedName("old_id")
    var oldId: String? = "0",
    @SerializedName("operate_time")
    var operateTime: String? = "",
    @SerializedName("order_num")
    var orderNum: String? = "",
    @SerializedName("push_es_count")
    var pushEsCount: String? = "0",
    @SerializedName("real_from_address")
    var realFromAddress: String? = "",
    @SerializedName("right")
    var right: String = "0",
    @SerializedName("ruled")
    var ruled: String? = "0",
    @SerializedName("send_by_uid")
    var sendByUid: String? = "0",
    @SerializedName("site")
    var site: String? = "0",
    @SerializedName("standard_date")
    var standardDate: String? = "",
    @SerializedName("subject")
    var subject: String? = "",
    @SerializedName("tags")
    var tags: List<Tag>? = listOf(),
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("text_html")
    var textHtml: String? = "",
    @SerializedName("time_diff_cn")
    var timeDiffCn: String? = "0",
    @SerializedName("timestamp")
    var timestamp: String? = "0",
    @SerializedName("to_address")
    var toAddress: String? = "",
    @SerializedName("to_address_all")
    var toAddressAll: String? = "",
    @SerializedName("to_name")
    var toName: String? = "",
    @SerializedName("type")
    var type: String? = "0",
    @SerializedName("uuid")
    var uuid: String? = "",
    @SerializedName("webmail_member_uuid")
    var webmailMemberUuid: String? = "",
    @SerializedName("webmail_uuid")
    var webmailUuid: String? = "",
    /**
     * true 展开 false 折叠
     */
    var expanded: Boolean = false,
) : MultiItemEntity {
    // The view type comes only from the right field, converted with toIntEtx, so changing right
    // changes which layout the adapter uses for this message. For example, a right value of "1"
    // gives item type 1.
    override val itemType: Int
        get() = right.toIntEtx()

    // One entry of the tags array, with the same string defaults as the outer class, so a tag with
    // no color or name still deserializes.
    data class Tag(
        @SerializedName("cid")
        var cid: String? = "0",
        @SerializedName("color")
        var color: String? = "",
        @SerializedName("tag_name")
        var tagName: String? = "",
        @SerializedName("webmail_tag_uuid")
        var webmailTagUuid: String? = ""
    )
}
