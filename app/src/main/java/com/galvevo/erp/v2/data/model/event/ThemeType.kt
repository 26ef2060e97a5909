package com.galvevo.erp.v2.data.model.event

/** The status-bar theme of each main tab. */
enum class ThemeType { HomeTheme, CountTheme, ApprovalTheme }
