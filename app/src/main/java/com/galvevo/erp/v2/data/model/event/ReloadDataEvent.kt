package com.galvevo.erp.v2.data.model.event

/** What a [ReloadDataEvent] asks to reload. */
enum class ReloadData { ApprovalWork }

data class ReloadDataEvent(val loadType: ReloadData)
