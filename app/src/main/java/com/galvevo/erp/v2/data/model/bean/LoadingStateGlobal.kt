package com.galvevo.erp.v2.data.model.bean

/** Posted on the event bus when a request starts (true) or ends. */
class LoadingStateGlobal(val isLoading: Boolean)
