package com.galvevo.erp.v2.viewmodel.request

/** What an ad detail or update screen shows: a campaign of a sponsored type, or a campaign's budget. */
enum class AdvMenuType { AdvSpCampaign, AdvSbCampaign, AdvSdCampaign, Campaign, AdvSpGroup, AdvSbGroup, AdvSdGroup }
