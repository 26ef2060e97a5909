package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
"user": {},
"global": {
  "testEnv":true,//是否为测试
  "prod":true,//正式环境是否客户端
  "send": false,//是否发送日志
  "turn_on_summary":0,//默认打开summary
  "open_detail_tab":0
},
"approvalBenchStatus": [],
"approvalBenchTypes": []
*/
data class GlobalConfig(
    @SerializedName("approvalBenchStatus")
    var approvalBenchStatus: List<ApprovalBenchStatus>? = emptyList(),
    @SerializedName("approvalBenchTypes")
    var approvalBenchTypes: List<ApprovalBenchType> ? = emptyList(),
    @SerializedName("global")
    var global: Global? = Global(),
    @SerializedName("user")
    var user: User? = User()
):Serializable
