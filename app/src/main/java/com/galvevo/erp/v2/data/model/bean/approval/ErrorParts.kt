package com.galvevo.erp.v2.data.model.bean.approval

/** Parts of an approval [Error] answer; no screen in the build reads their fields yet. */
class ErrorData
class ErrorField
class ErrorX
/** One line of the workbench item's summary. */
class Summary
