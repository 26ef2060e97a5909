package com.galvevo.erp.v1.bean

/** A list scrolled: show (true) or hide its bottom menu. */
class ApprovalEventBean(val isShow: Boolean)

/** The filters changed (or a batch action ended): the lists reload; [status] is the tab's status. */
class ApprovalUpdateDataEvent(val status: Int)

/** A list finished loading. */
class LoadingEvent
