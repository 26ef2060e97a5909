package com.galvevo.erp.v2.data.model.bean.home

// Written from its callers: the advertising overview of the old home (HomeBeanData.ads_statistics).
data class AdsStatistics(
    var overview: OverviewClass? = OverviewClass()
)
