package com.galvevo.erp.v2.data.model.bean

import java.io.Serializable

/** One step of an approval flow (FlowInfo.process): its title, state (121 waiting, 122 rejected) and the approvers' records. */
data class ProcessInfo(
    var title: String = "",
    var status: Int = 0,
    var is_unusual: Int = 0,
    var items: List<ItemInfo> = emptyList(),
) : Serializable

/** One approver's record in a flow step. */
data class ItemInfo(
    var name: String = "",
    var status: Int = 0,
    var time: String = "",
    var content: String = "",
) : Serializable
