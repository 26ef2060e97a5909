package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

// Written from its callers: the month's revenue trend of the old home (HomeReqViewModel.reportGraph).
data class ReportGraph(var date: String = "")

// Written from its callers: the answer of reportGraph (trend and the month's summary).
data class ReportGraphResp(
    var report_graph: ReportGraph? = null,
    @SerializedName("report_summary")
    var reportSummary: ReportSummary? = null
)
