package com.galvevo.erp.v2.data.model.bean.approval

/** A batch action the server runs in the background: its task number, task type and action type. */
class AsyncMessageEvent(val taskNo: String, val type: Int, val actionType: Int)
