package com.galvevo.erp.v2.ui.fragment.count.widget

/** One figure of a card grid: its title and value. */
data class CardGridBean(val title: String, val content: String)
