package com.galvevo.erp.v2.ui.compose.components.mail

/** The placeholder a list shows while its first page loads. */
enum class SkeletonType { ChartsTale }
