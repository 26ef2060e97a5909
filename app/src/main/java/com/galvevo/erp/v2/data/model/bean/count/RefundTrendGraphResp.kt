/*
 * Holds two graphs of one type, read from return_trend_graph and refund_trend_graph, each
 * defaulting to a new instance.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class RefundTrendGraphResp(
    @SerializedName("return_trend_graph")
    var returnTrendGraph: ReturnTrendGraph = ReturnTrendGraph(),
    @SerializedName("refund_trend_graph")
    var refundTrendGraph: ReturnTrendGraph = ReturnTrendGraph()
)
