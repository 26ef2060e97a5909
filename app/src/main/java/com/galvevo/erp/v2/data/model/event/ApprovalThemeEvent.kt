package com.galvevo.erp.v2.data.model.event

/** Asks the tab of [themeType] to set its status-bar theme again. */
data class ApprovalThemeEvent(val themeType: ThemeType)
