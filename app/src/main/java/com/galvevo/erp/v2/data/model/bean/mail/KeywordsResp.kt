package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

/**
 * 返回敏感词
 */
data class KeywordsResp(
    @SerializedName("word")
    var word: List<String>? = arrayListOf()
)
