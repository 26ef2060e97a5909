package com.galvevo.erp.v2.data.model.bean

/** Unread message count, posted by the message screens. */
data class MessageNumEvent(val num: Int)
