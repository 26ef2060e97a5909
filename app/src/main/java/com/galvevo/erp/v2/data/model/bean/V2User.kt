package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户
 */
data class V2User(
    @SerializedName("isMaster")
    var isMaster: String? = "",
    @SerializedName("name")
    override var name: String ="",

    //用来与服务器交互的，不要更改名字
    @SerializedName("realname")
    var realname: String? = "",

    @SerializedName("statusDesc")
    var statusDesc: String? = "",

    @SerializedName("uid")
    var uid: String? = "",

    @SerializedName("username")
    var username: String? = "",

    var isChecked: Boolean = false
): PopMultipleItem
